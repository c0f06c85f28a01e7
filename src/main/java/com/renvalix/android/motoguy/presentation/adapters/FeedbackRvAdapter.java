/*
 * Shows booking feedback in a RecyclerView. Each row holds a rating, a display name and a comment
 * that starts collapsed to a preview and expands when its more link is tapped. The adapter keeps
 * its own list of BookingEntity items. updateItems and addNewItems replace that list wholesale
 * through the IPaginateAdapter contract. While rows near the end are bound, the adapter asks an
 * optional IOnNextScrollListener for the next page. Holders are recycled, so setData resets the
 * collapsed state before it shows new data.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.domain.interfaces.IPaginateAdapter;
import com.renvalix.android.motoguy.presentation.view.interfaces.IOnNextScrollListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackRvAdapter extends RecyclerView.Adapter<FeedbackRvAdapter.FeedbackHolder> implements IPaginateAdapter<BookingEntity> {

    /**
     * Distance from the end at which a bind requests the next page; with 20 items, binding
     * position 18 calls onGetNext.
     */
    private static final int PAGINATION_ITEM = 2;
    /**
     * Owned by the adapter; incoming lists are copied in with addAll and are never kept by
     * reference.
     */
    private List<BookingEntity> data = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private IOnNextScrollListener nextScrollListener;

    @Inject
    public FeedbackRvAdapter(final Context context){
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public FeedbackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackHolder(layoutInflater.inflate(R.layout.feedback_list_item, null));
    }

    /**
     * Removes the row, then notifies the removal and a change from removePosition with a count of
     * the new list size; a position outside the list makes remove throw.
     */
    public void onClickRemove(final int removePosition){
        data.remove(removePosition);
        notifyItemRemoved(removePosition);
        notifyItemRangeChanged(removePosition, data.size());
    }

    public void setNextScrollListener(final IOnNextScrollListener scrollListener){
        this.nextScrollListener = scrollListener;
    }

    @Override
    public void onBindViewHolder(FeedbackHolder holder, int position) {

        // Only that exact position fires, and it fires again each time that row is rebound. With
        // fewer than two items nothing fires, and a null listener turns paging off.
        if (position == getItemCount() - PAGINATION_ITEM && nextScrollListener != null){
            nextScrollListener.onGetNext();
        }
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void addNewItems(List<BookingEntity> data) {
        // Records the old size before replacing the list, then reports the difference as inserted
        // at the old end; for example, 10 rows replaced by a list of 15 notifies 5 inserts at
        // position 10.
        int endOfData = getItemCount();
        this.data.clear();
        this.data.addAll(data);
        this.notifyItemRangeInserted(endOfData, getItemCount() - endOfData);
    }

    @Override
    public void updateItems(List<BookingEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the booking ID as a string, or null if the stored entry is null; the position must
     * be inside the list.
     */
    public String getBookingId(final int position) {
        String bookingId = null;
        BookingEntity bookingEntity = data.get(position);
        if(bookingEntity != null) {
            bookingId = String.valueOf(bookingEntity.getId());
        }
        return bookingId;
    }

    class FeedbackHolder extends RecyclerView.ViewHolder{

        private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

        @BindView(R.id.rating_service)
        RatingBar ratingBar;
        @BindView(R.id.user_name)
        AppCompatTextView userName;
        @BindView(R.id.more_tv)
        TextView moreTextView;
        @BindView(R.id.full_feedback_text)
        AppCompatTextView fullText;
        @BindView(R.id.visible_feedback)
        AppCompatTextView visibleText;
        @BindView(R.id.expandable_layout)
        ExpandableRelativeLayout expandableRelativeLayout;

        FeedbackHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after layout, when visibleText has a real height. It moves the expandable
            // layout to that height with zero duration, then removes itself so it runs only once
            // per holder.
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    expandableRelativeLayout.move(visibleText.getHeight(), 0L, null);
                    visibleText.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                }
            };

            visibleText.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }

        @OnClick(R.id.more_tv)
        void onClickMore(){
            // Hiding the more link here is the signal setData uses to tell that this holder was
            // expanded.
            expandableRelativeLayout.expand();
            moreTextView.setVisibility(View.GONE);
            visibleText.setVisibility(View.GONE);
        }

        public void setData(BookingEntity bookingEntity) {
            if (bookingEntity != null){
                // A hidden link means this recycled holder was expanded for an earlier row, so the
                // link and preview are shown again and the layout collapses back to the preview
                // height.
                if (moreTextView.getVisibility() != View.VISIBLE) {
                    moreTextView.setVisibility(View.VISIBLE);
                    visibleText.setVisibility(View.VISIBLE);
                    expandableRelativeLayout.move(visibleText.getHeight(), 0L, null);
                }
                // Uses the vehicle's customer name if there is a vehicle, otherwise the service
                // name, otherwise an empty string.
                String displayName = "";
                CustomerVehiclesEntity customerVehiclesEntity = bookingEntity.getVehicle();
                ServiceEntity serviceEntity = bookingEntity.getService();
                if (customerVehiclesEntity != null){
                    displayName = customerVehiclesEntity.getCustomerObject().getCustomerName();
                }else if (serviceEntity != null){
                    displayName = serviceEntity.getServiceName();
                }
                userName.setText(displayName);
                ratingBar.setRating(bookingEntity.getFeedbackMark().intValue());
                fullText.setText(bookingEntity.getFeedbackComment());
                visibleText.setText(bookingEntity.getFeedbackComment());
            }

        }
    }
}
