/*
 * Fluent builder that collects the bookings presenter's pagination arguments into an Android
 * Bundle. The static factories store the customer or service code under the user type key. The
 * typed setters add the user id, booking type and status list, and build returns the same bundle
 * that was filled. setup can swap in an existing bundle, so later puts write into that one.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.bookings;

import android.os.Bundle;
import android.os.Parcelable;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;

import java.io.Serializable;

import javax.annotation.Nonnull;

/**
 * Builds args for {@link BookingsPaginationPresenter}.
 */
public class BookingsArgsBuilder implements PaginationContract.ArgsBuilder<Bundle> {

    public static final String USER_TYPE = "user_type_key";
    public static final String USER_ID = "user_id";
    public static final String BOOKING_STATUS = "booking_status";
    public static final String BOOKING_TYPE = "booking_type";
    public static final int TYPE_CUSTOMER = 101;
    public static final int TYPE_SERVICE = 102;

    /**
     * Starts empty and is replaced only by a non-null bundle passed to setup. build returns it as
     * is, so puts made after build still change the returned bundle.
     */
    private Bundle bundle = new Bundle();

    /**
     * Returns an args builder with user type TYPE_CUSTOMER.
     */
    public static BookingsArgsBuilder newCustomerInstance() {
        // The cast is needed because putInt is declared to return the interface type; it holds
        // because putInt returns this.
        return (BookingsArgsBuilder) new BookingsArgsBuilder().putInt(USER_TYPE, TYPE_CUSTOMER);
    }

    public static BookingsArgsBuilder newServiceInstance() {
        return (BookingsArgsBuilder) new BookingsArgsBuilder().putInt(USER_TYPE, TYPE_SERVICE);
    }

    public BookingsArgsBuilder setUserId(int id) {
        return (BookingsArgsBuilder) putInt(USER_ID, id);
    }

    public BookingsArgsBuilder setBookingType(String bookingType) {
        return (BookingsArgsBuilder) putString(BOOKING_TYPE, bookingType);
    }

    public BookingsArgsBuilder setBookingStatuses(String... statuses) {
        return (BookingsArgsBuilder) putStringArray(BOOKING_STATUS, statuses);
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> setup(Bundle bundle) {
        if (bundle != null) {
            this.bundle = bundle;
        }

        return this;
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> putInt(String key, int val) {
        bundle.putInt(key, val);
        return this;
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> putString(String key, String val) {
        bundle.putString(key, val);
        return this;
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> putDouble(String key, Double val) {
        bundle.putDouble(key, val);
        return this;
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> putStringArray(String key, String... values) {
        // Any earlier value under the key is removed first, so calling setBookingStatuses twice
        // keeps only the second array.
        if (bundle.containsKey(key)) {
            bundle.remove(key);
        }
        bundle.putStringArray(key, values);

        return this;
    }

    @Override
    public PaginationContract.ArgsBuilder<Bundle> putObject(String key, Object object) {
        // Serializable is checked before Parcelable, so an object implementing both is stored as
        // Serializable. Any other object, including null, throws IllegalArgumentException.
        if (object instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) object);
        } else if (object instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) object);
        } else {
            throw new IllegalArgumentException();
        }

        return this;
    }

    @Override
    @Nonnull
    public Bundle build() {
        return this.bundle;
    }
}
