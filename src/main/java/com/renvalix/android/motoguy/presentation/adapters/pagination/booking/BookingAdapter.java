/*
 * Base adapter for paged booking lists that gives each booking row a status label styled from its
 * status string. Rows are matched by booking id and redrawn when equals reports a change. On
 * construction, each BookingViewHolder builds a map from status string to a StatusViewConfig that
 * holds the label text, colour and icon. setItem looks up the booking's status in that map and
 * applies it. Subclasses supply the layout, the map and their own fields, and call super.setItem
 * to style the status.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.booking;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.util.DiffUtil;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.adapters.pagination.PaginationAdapter;

import java.util.Map;
import java.util.Objects;

public abstract class BookingAdapter<VH extends BookingAdapter.BookingViewHolder>
        extends PaginationAdapter<BookingEntity, VH> {

    /**
     * Status strings used as keys of each holder's status map.
     */
    public static final String PENDING_STATUS = "pending";
    public static final String ACCEPTED_STATUS = "accepted";
    public static final String CLOSED_STATUS = "closed";
    public static final String DECLINED_STATUS = "declined";
    public static final String CANCELED_STATUS = "canceled";

    public static final DiffUtil.ItemCallback<BookingEntity> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BookingEntity>() {

                @Override
                public boolean areItemsTheSame(BookingEntity oldItem, BookingEntity newItem) {
                    // The same booking when compareTo reports the ids as equal.
                    return oldItem.getId().compareTo(newItem.getId()) == 0;
                }

                @Override
                public boolean areContentsTheSame(BookingEntity oldItem,
                                                  BookingEntity newItem) {
                    return Objects.deepEquals(oldItem, newItem);
                }
            };

    public BookingAdapter() {
        this(DIFF_CALLBACK);
    }

    protected BookingAdapter(@NonNull DiffUtil.ItemCallback<BookingEntity> diffCallback) {
        super(diffCallback);
    }

    public static abstract class BookingViewHolder extends
            AbstractViewHolder<BookingEntity> {

        /**
         * Runs during BookingViewHolder construction, before subclass fields are set, so
         * createConfigsMap must not depend on them.
         */
        protected final Map<String, StatusViewConfig> configsMap = createConfigsMap();

        @BindView(R.id.text_status)
        TextView statusTextView;

        protected BookingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void setItem(BookingEntity item) {
            configStatusView(item.getStatus());
        }

        /**
         * A status that is missing from the map, null included, leaves the status view unchanged.
         */
        protected void configStatusView(String status) {
            StatusViewConfig config = configsMap.get(status);
            if (config != null) {
                // Puts the icon above the text; 0 for the other sides means no drawable there.
                statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, config.getDrawableRes(), 0, 0);
                // Resolves the colour resource against the row's context.
                statusTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), config.getTextColor()));
                statusTextView.setText(config.getContentRes());
            }
        }

        /**
         * Package-private, so implementations must live in this package.
         */
        abstract Map<String, StatusViewConfig> createConfigsMap();
    }

    /**
     * Immutable set of resource ids for one status label: the text, the text colour and the icon.
     */
    public static final class StatusViewConfig {

        /**
         * Closed and accepted share a colour and an icon and differ only in text; declined and
         * canceled do the same.
         */
        public static final StatusViewConfig STATUS_CLOSED = new StatusViewConfig(R.string.customer_booking_done,
                R.color.booking_bright_blue, R.drawable.ic_phone_approved);

        public static final StatusViewConfig STATUS_PENDING = new StatusViewConfig(R.string.customer_booking_pending,
                R.color.booking_yellow, R.drawable.ic_three_dots);

        public static final StatusViewConfig STATUS_CANCELED = new StatusViewConfig(R.string.customer_booking_canceled,
                R.color.booking_bright_red, R.drawable.ic_cross_red);

        public static final StatusViewConfig STATUS_DECLINED = new StatusViewConfig(R.string.customer_booking_declined,
                R.color.booking_bright_red, R.drawable.ic_cross_red);

        public static final StatusViewConfig STATUS_ACCEPTED = new StatusViewConfig(R.string.customer_booking_accepted,
                R.color.booking_bright_blue, R.drawable.ic_phone_approved);

        @StringRes
        private final int contentRes;

        @ColorRes
        private final int textColor;

        @DrawableRes
        private final int drawableRes;

        public StatusViewConfig(@StringRes int contentRes, @ColorRes int textColor, @DrawableRes int drawableRes) {
            this.contentRes = contentRes;
            this.textColor = textColor;
            this.drawableRes = drawableRes;
        }

        @StringRes
        public int getContentRes() {
            return contentRes;
        }

        @ColorRes
        public int getTextColor() {
            return textColor;
        }

        @DrawableRes
        public int getDrawableRes() {
            return drawableRes;
        }
    }

}
