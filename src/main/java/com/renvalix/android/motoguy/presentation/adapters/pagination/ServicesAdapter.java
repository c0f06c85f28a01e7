/*
 * Paged list adapter that shows services as rows with a name, an address and a formatted distance.
 * The diff callback decides row identity and content changes, and onCreateViewHolder inflates the
 * row layout. The ViewHolder fills its three text views from a ServiceEntity each time it is
 * bound.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination;

import android.support.annotation.NonNull;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;

import java.util.Objects;

public class ServicesAdapter extends PaginationAdapter<ServiceEntity, ServicesAdapter.ViewHolder> {

    /**
     * Shared by every instance created with the no-argument constructor.
     */
    private static final DiffUtil.ItemCallback<ServiceEntity> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ServiceEntity>() {

                @Override
                public boolean areItemsTheSame(ServiceEntity oldItem, ServiceEntity newItem) {
                    // Two entries are the same row when their service ids compare equal with ==.
                    return oldItem.getServiceId() == newItem.getServiceId();
                }

                @Override
                public boolean areContentsTheSame(ServiceEntity oldItem, ServiceEntity newItem) {
                    // For non-array objects deepEquals falls back to equals, so a row is redrawn
                    // when equals reports a change.
                    return Objects.deepEquals(oldItem, newItem);
                }
            };

    public ServicesAdapter() {
        this(DIFF_CALLBACK);
    }

    /**
     * Lets subclasses supply their own diff rules.
     */
    protected ServicesAdapter(@NonNull DiffUtil.ItemCallback<ServiceEntity> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.place_profile_item,
                                    parent, false);
        return new ViewHolder(view);
    }

    public static final class ViewHolder extends PaginationAdapter.AbstractViewHolder<ServiceEntity> {

        @BindView(R.id.place_name)
        AppCompatTextView placeName;

        @BindView(R.id.place_description)
        AppCompatTextView placeDescription;

        @BindView(R.id.place_distance)
        AppCompatTextView placeDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the bound view fields; the holder's text views are null until this runs.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setItem(ServiceEntity item) {
            placeName.setText(item.getServiceName());
            // The address goes into the description view.
            placeDescription.setText(item.getServiceAddress());
            // The distance is placed into the format_distance_meters string, so its unit and
            // precision come from that resource.
            placeDistance.setText(String
                    .format(itemView.getContext().getString(R.string.format_distance_meters),
                            item.getServiceDistance()));
        }
    }
}
