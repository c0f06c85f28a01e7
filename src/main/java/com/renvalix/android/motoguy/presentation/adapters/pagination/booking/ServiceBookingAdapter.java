/*
 * Paged list of bookings as the service sees them. Each row shows the customer's name and photo,
 * the vehicle, the booked items, the date and time, and a status label with its icon at the start.
 * ViewHolder.setItem fills its own views from the BookingEntity through helpers that each handle a
 * missing vehicle, customer or photo. It then calls the parent setItem, which reaches this class's
 * configStatusView override. The customer and offer views are cleared or hidden when data is
 * missing, so a recycled row does not show an earlier booking's customer or items.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.CustomerEntity;
import com.renvalix.android.motoguy.data.entity.CustomerVehiclesEntity;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingItemEntity;
import com.renvalix.android.motoguy.presentation.view.CircleTransform;
import com.renvalix.android.motoguy.tools.DateConverter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceBookingAdapter extends BookingAdapter<ServiceBookingAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_booking_list_item,
                parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends BookingAdapter.BookingViewHolder {

        /**
         * Separator for both the vehicle text and the offer list.
         */
        private static final String DIVIDER = ", ";

        @BindView(R.id.iv_booking_photo)
        ImageView bookingUserPhoto;

        @BindView(R.id.tv_booking_first_name)
        AppCompatTextView userFirstName;

        @BindView(R.id.tv_booking_last_name)
        AppCompatTextView userLastName;

        @BindView(R.id.tv_booking_car)
        AppCompatTextView userCarName;

        @BindView(R.id.tv_booking_time)
        AppCompatTextView time;

        @BindView(R.id.tv_booking_offers)
        AppCompatTextView bookingOffers;

        @BindView(R.id.tv_booking_date)
        AppCompatTextView date;


        public ViewHolder(View itemView) {
            super(itemView);
            // Also binds statusTextView, which is declared in the parent holder.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void setItem(BookingEntity item) {
            String bookingDate = item.getDate();
            // Without a booking date, the creation time is shown instead.
            if (bookingDate == null) bookingDate = item.getCreatedAt();

            // Date and time are formatted separately from the same timestamp into two views.
            date.setText(DateConverter.getStringDate(itemView.getContext(), bookingDate));
            time.setText(DateConverter.getStringTime(itemView.getContext(), bookingDate));

            // getBookingItems must not return null here, since getListOffers iterates over it
            // directly.
            String offerList = getListOffers(item.getBookingItems());
            // A booking with no items hides the offers view instead of showing blank space: no
            // items gives "" and the view goes GONE.
            if (offerList != null && !offerList.isEmpty()) {
                bookingOffers.setText(offerList);
                bookingOffers.setVisibility(View.VISIBLE);
            } else {
                bookingOffers.setVisibility(View.GONE);
            }

            userCarName.setText(getCarInfo(item));

            setCustomerInfo(item);

            // Called last; the parent looks up the status and calls the configStatusView override
            // below.
            super.setItem(item);
        }

        @Override
        Map<String, StatusViewConfig> createConfigsMap() {
            // Same five status mappings as the customer list; built during parent construction, so
            // it reads no instance fields.
            Map<String, StatusViewConfig> configsMap = new HashMap<>();
            configsMap.put(BookingAdapter.PENDING_STATUS, StatusViewConfig.STATUS_PENDING);
            configsMap.put(BookingAdapter.ACCEPTED_STATUS, StatusViewConfig.STATUS_ACCEPTED);
            configsMap.put(BookingAdapter.CLOSED_STATUS, StatusViewConfig.STATUS_CLOSED);
            configsMap.put(BookingAdapter.DECLINED_STATUS, StatusViewConfig.STATUS_DECLINED);
            configsMap.put(BookingAdapter.CANCELED_STATUS, StatusViewConfig.STATUS_CANCELED);

            return Collections.unmodifiableMap(configsMap);
        }

        @Override
        protected void configStatusView(String status) {
            StatusViewConfig config = configsMap.get(status);
            if (config != null) {
                // Unlike the parent, this puts the icon at the start of the text rather than above
                // it.
                statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(config.getDrawableRes(), 0, 0, 0);
                statusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), config.getTextColor()));
                statusTextView.setText(config.getContentRes());
            }
        }

        private void setCustomerInfo(BookingEntity bookingEntity) {
            CustomerVehiclesEntity customerVehiclesEntity = bookingEntity.getVehicle();
            // Cleared first so a recycled row never shows a previous customer when this booking
            // has none.
            userFirstName.setText(null);
            userLastName.setText(null);
            // Cancels any pending load and empties the image view so an older photo cannot arrive
            // after rebinding.
            Glide.with(itemView.getContext()).clear(bookingUserPhoto);
            if (customerVehiclesEntity != null) {
                CustomerEntity customerEntity = customerVehiclesEntity.getCustomerObject();
                if (customerEntity != null) {
                    userFirstName.setText(customerEntity.getCustomerName());
                    userLastName.setText(customerEntity.getCustomerLastName());

                    PhotoEntity photoEntity = customerEntity.getCustomerPhoto();
                    // Without a photo the image stays empty; with one, the photo is cropped to a
                    // circle and the placeholder drawable shows while it loads.
                    if (photoEntity != null)
                        Glide.with(itemView.getContext())
                                .load(photoEntity.getPath())
                                .apply(new RequestOptions()
                                        .transform(new CircleTransform())
                                        .placeholder(R.drawable.ic_customer_placeholder))
                                .into(bookingUserPhoto);
                }
            }

        }

        private String getCarInfo(@NonNull BookingEntity bookingEntity) {
            // Returns "" when there is no vehicle, which leaves the car view blank.
            StringBuilder stringBuilder = new StringBuilder();
            CustomerVehiclesEntity vehiclesEntity = bookingEntity.getVehicle();
            if (vehiclesEntity != null) {
                // The order is model, make, variant: model "X1", make "Y", variant "Z" gives "X1,
                // Y, Z".
                stringBuilder.append(vehiclesEntity.getModel())
                        .append(DIVIDER)
                        .append(vehiclesEntity.getMake())
                        .append(DIVIDER)
                        .append(vehiclesEntity.getVariant());
            }

            return stringBuilder.toString();
        }

        private String getListOffers(@NonNull List<BookingItemEntity> bookingItems) {
            final StringBuilder stringBuilder = new StringBuilder();
            for (BookingItemEntity item : bookingItems) {
                // The separator goes before every item except the first: names "Oil" and "Filter"
                // give "Oil, Filter", and an empty list gives "".
                if (stringBuilder.length() > 0) stringBuilder.append(DIVIDER);
                stringBuilder.append(item.getName());
            }

            return stringBuilder.toString();
        }

    }

}
