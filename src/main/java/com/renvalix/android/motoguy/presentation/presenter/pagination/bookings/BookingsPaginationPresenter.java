/*
 * Presenter for a paged list of bookings; arguments from BookingsArgsBuilder pick customer or
 * service bookings for one user, filtered by booking type and statuses. setup must run before the
 * list is built, because the data source reads userId, userType, type and statuses when it loads.
 * The first page is fetched asynchronously through the use case, with a callback that also hides
 * the progress bar; later pages are fetched synchronously by getInstances. openBookingDetails maps
 * a booking's status to a button key and opens the matching detail screen through the navigator.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.bookings;

import android.arch.paging.PositionalDataSource;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingListListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.pagination.AbstractPaginationPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

/**
 * Implementation of {@link AbstractPaginationPresenter}.
 */
public class BookingsPaginationPresenter extends AbstractPaginationPresenter<BookingEntity> {

    @Inject
    BookingUseCase useCase;

    @Inject
    Navigator navigator;

    @NonNull
    private int userId;
    @NonNull
    private int userType;
    @Nonnull
    private String type;
    @NonNull
    private String[] statuses;

    @Override
    public void setup(PaginationContract.ArgsBuilder<Bundle> args) {
        final Bundle bundle = args.build();
        // A missing user id becomes -1. A missing user type falls back to customer, so a bundle
        // without that key lists customer bookings.
        this.userId = bundle.getInt(BookingsArgsBuilder.USER_ID, -1);
        this.userType = bundle.getInt(BookingsArgsBuilder.USER_TYPE, BookingsArgsBuilder.TYPE_CUSTOMER);
        // Both may be null when the bundle lacks the keys; they are passed to the use case
        // unchanged.
        this.type = bundle.getString(BookingsArgsBuilder.BOOKING_TYPE);
        this.statuses = bundle.getStringArray(BookingsArgsBuilder.BOOKING_STATUS);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.bookingComponent(new BookingModule()).inject(this);
    }

    @Override
    protected PaginationContract.InstancePositionalDataSource<BookingEntity> createDataSource() {
        return new PaginationContract.InstancePositionalDataSource<BookingEntity>() {

            @Override
            public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params,
                    @NonNull final PositionalDataSource.LoadInitialCallback<BookingEntity> callback) {
                IGetBookingListListener listener = new IGetBookingListListener() {
                    @Override
                    public void onGetBookingList(BookingResponseEntity response) {
                        // The first page is reported at position 0, and the progress bar shown
                        // before the request is hidden once results arrive.
                        callback.onResult(response.getEntities(), 0);
                        if (view != null) {
                            view.hideProgressBar();
                        }
                    }
                };

                if (view != null) {
                    view.showProgressBar();
                }

                if (isUserCustomer()) {
                    // The initial request always asks for page 1 with the configured page size of
                    // 20.
                    useCase.getCustomerBookingsAsync(listener, userId, 1, params.pageSize, type, statuses);
                } else {
                    useCase.getServiceBookingsAsync(listener, userId, 1, params.pageSize, type, statuses);
                }
            }

            @Override
            protected List<BookingEntity> getInstances(int page, int count) throws Exception {
                // Later pages use the same user, type and status filters as the first. The use
                // case result is copied into a new list before being returned.
                List<BookingEntity> bookings = new ArrayList<>();
                if (isUserCustomer()) {
                    bookings.addAll(useCase.getCustomerBooking(userId, page, count, type, statuses));
                } else {
                    bookings.addAll(useCase.getServiceBookings(userId, page, count, type, statuses));
                }
                return bookings;
            }
        };
    }

    /**
     * when status = closed actual list = completed
     * when status = declined actual list = completed or declined given user id
     */
    private String getTypeDueToStatuses(BookingEntity b) {
        // pending and accepted both give new_button. Every status other than those and closed
        // takes the default branch, whose result depends only on userType.
        String result;
        switch (b.getStatus()) {
            case "pending":
                result = "new_button";
                break;
            case "accepted":
                result = "new_button";
                break;
            case "closed":
                result = "completed_button";
                break;
            default:
                result = userType == BookingsArgsBuilder.TYPE_CUSTOMER ? "completed_button" : "declined_button";
                break;
        }
        return result;
    }

    public boolean isUserCustomer() {
        return userType == BookingsArgsBuilder.TYPE_CUSTOMER;
    }

    public void openBookingDetails(BookingEntity bookingEntity) {
        String type = getTypeDueToStatuses(bookingEntity);
        // The attached view is cast to a support Fragment to reach its activity, so this needs an
        // attached view that is a Fragment.
        final Fragment fragment = (Fragment) getView();
        if (userType == BookingsArgsBuilder.TYPE_CUSTOMER) {
            navigator.openCustomerBookingDetailActivity(fragment.getActivity(), type, bookingEntity);
        } else {
            navigator.openServiceBookingDetailActivity(fragment.getActivity(), type, bookingEntity);
        }
    }
}
