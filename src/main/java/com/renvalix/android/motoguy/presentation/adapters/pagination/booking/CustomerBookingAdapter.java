/*
 * Paged list of bookings as the customer sees them: each row shows the service name, the booking
 * time and date, and a styled status. ViewHolder fills its own views and then calls the parent
 * setItem for the status. That call uses a map that covers all five statuses with the shared
 * StatusViewConfig constants.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.tools.DateConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CustomerBookingAdapter extends BookingAdapter<CustomerBookingAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_booking_list_item,
                parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BookingAdapter.BookingViewHolder {

        @BindView(R.id.place_name)
        AppCompatTextView placeName;

        @BindView(R.id.place_description)
        AppCompatTextView placeDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            // Also binds statusTextView, which is declared in the parent holder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setItem(BookingEntity item) {
            // The name is overwritten on every bind and cleared when there is no service.
            setServiceName(item);

            String date = item.getDate();
            // Falls back to the creation time when the booking has no date, so the row still shows
            // a time.
            if (date == null) date = item.getCreatedAt();

            placeDescription.setText(DateConverter.getTimeDateString(itemView.getContext(), date));
            // Called last; it applies the status text, colour and top icon.
            super.setItem(item);
        }

        private void setServiceName(BookingEntity bookingEntity) {
            ServiceEntity serviceEntity = bookingEntity.getService();
            if (serviceEntity != null)
                placeName.setText(serviceEntity.getServiceName());
            else
                placeName.setText(null);
        }

        @Override
        Map<String, StatusViewConfig> createConfigsMap() {
            // Built once per holder while the parent holder is being constructed, so it reads no
            // instance fields.
            Map<String, StatusViewConfig> configsMap = new HashMap<>();
            configsMap.put(BookingAdapter.PENDING_STATUS, StatusViewConfig.STATUS_PENDING);
            configsMap.put(BookingAdapter.ACCEPTED_STATUS, StatusViewConfig.STATUS_ACCEPTED);
            configsMap.put(BookingAdapter.CLOSED_STATUS, StatusViewConfig.STATUS_CLOSED);
            configsMap.put(BookingAdapter.DECLINED_STATUS, StatusViewConfig.STATUS_DECLINED);
            configsMap.put(BookingAdapter.CANCELED_STATUS, StatusViewConfig.STATUS_CANCELED);

            // Read-only, so the holder's status lookup cannot be changed after construction.
            return Collections.unmodifiableMap(configsMap);
        }

    }

}
