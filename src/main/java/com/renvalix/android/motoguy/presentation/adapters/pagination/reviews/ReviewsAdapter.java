/*
 * Shows paged bookings as review rows, each with a display name, a star rating and feedback text
 * taken from one BookingEntity. The adapter inflates item_feedback for every row and gives it to
 * ViewHolder, which binds its views through Butter Knife and fills them in setItem. Item
 * comparison is left to the diff callback passed up to PaginationAdapter.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.reviews;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.adapters.pagination.PaginationAdapter;
import com.renvalix.android.motoguy.presentation.adapters.pagination.booking.BookingAdapter;

public class ReviewsAdapter extends PaginationAdapter<BookingEntity, ReviewsAdapter.ViewHolder> {

    /**
     * Reuses the booking list's diff callback, because both adapters hold BookingEntity items.
     */
    public ReviewsAdapter() {
        this(BookingAdapter.DIFF_CALLBACK);
    }

    /**
     * Lets a subclass supply its own comparison for the same item type.
     */
    protected ReviewsAdapter(@NonNull DiffUtil.ItemCallback<BookingEntity> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // gives the inflated layout its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends AbstractViewHolder<BookingEntity> {

        @BindView(R.id.user_name) AppCompatTextView userName;
        @BindView(R.id.rating_service) RatingBar ratingBar;
        @BindView(R.id.visible_feedback) AppCompatTextView visibleText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs after super, so the row view is already set. The three fields are not
            // private, which lets the binding class in this package assign them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setItem(BookingEntity item) {
            String name = "";
            CustomerVehiclesEntity customerVehiclesEntity = item.getVehicle();
            ServiceEntity serviceEntity = item.getService();
            // The vehicle's customer name comes first, then the service name, and otherwise the
            // empty string. A booking with both a vehicle and a service therefore shows the
            // customer's name.
            if (customerVehiclesEntity != null) {
                name = customerVehiclesEntity.getCustomerObject().getCustomerName();
            }
            else if (serviceEntity != null) name = serviceEntity.getServiceName();
            userName.setText(name);

            // The mark is unboxed here, so it must be non-null. intValue drops any fractional
            // part, so a mark of 4.5 is shown as 4 stars.
            ratingBar.setRating(item.getFeedbackMark().intValue());
            visibleText.setText(item.getFeedbackComment());
        }
    }
}
