/*
 * Presenter for a paged list of bookings that carry feedback, for either the customer or the
 * service side of one user, as chosen by a bundle from BookingsArgsBuilder. Only the user id and
 * user type are read; booking type and statuses are ignored. The first page loads asynchronously
 * with a callback that hides the progress bar, and later pages load synchronously. Removing a
 * review calls update, so a new list is built and shown. The presenter also sets the toolbar title
 * from a string resource picked by user type.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.reviews;

import android.arch.paging.PositionalDataSource;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.FeedbackUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IChangeToolbarListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingListListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.presenter.pagination.AbstractPaginationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsArgsBuilder;

import java.util.List;

import javax.inject.Inject;

/**
 * Implementation of {@link AbstractPaginationPresenter}.
 */
public class ReviewsPaginationPresenter extends AbstractPaginationPresenter<BookingEntity> {
    @Inject
    BookingUseCase useCase;
    @Inject
    FeedbackUseCase feedbackUseCase;

    private int userId;
    private int userType;

    @Override
    public void setup(PaginationContract.ArgsBuilder<Bundle> args) {
        final Bundle bundle = args.build();
        // Same defaults as the bookings presenter: -1 for a missing user id, and customer for a
        // missing user type.
        this.userId = bundle.getInt(BookingsArgsBuilder.USER_ID, -1);
        this.userType = bundle.getInt(BookingsArgsBuilder.USER_TYPE, BookingsArgsBuilder.TYPE_CUSTOMER);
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
                        // Entities of the first page start at position 0, and the progress bar
                        // shown before the request is hidden here.
                        callback.onResult(response.getEntities(), 0);
                        if (view != null) {
                            view.hideProgressBar();
                        }
                    }
                };

                if (view != null) {
                    view.showProgressBar();
                }

                if (userType == BookingsArgsBuilder.TYPE_CUSTOMER) {
                    // The initial request asks for page 1 with the configured page size of 20.
                    useCase.getCustomerBookingWithFeedbacks(userId, 1, params.pageSize, listener);
                } else {
                    useCase.getServiceBookingWithFeedbacks(userId, 1, params.pageSize, listener);
                }
            }

            @Override
            protected List<BookingEntity> getInstances(int page, int count) throws Exception {
                // Later pages use the blocking variants with the page and count passed in,
                // choosing customer or service as above.
                return userType == BookingsArgsBuilder.TYPE_CUSTOMER ?
                        useCase.getCustomerBookingWithFeedbacksSync(userId, page, count) :
                        useCase.getServiceBookingWithFeedbacksSync(userId, page, count);
            }
        };
    }

    public boolean isUserCustomer() {
        return userType == BookingsArgsBuilder.TYPE_CUSTOMER;
    }

    public void removeReview(BookingEntity entity, int position) {
        // The feedback is removed by the booking id as a string. On success, update rebuilds the
        // list from the reused data source; onShowError does nothing, so the list stays as it is.
        String bookingId = String.valueOf(entity.getId());
        feedbackUseCase.removeFeedback(bookingId, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                ReviewsPaginationPresenter.this.update();
            }

            @Override
            public void onShowError(String errorMsg) {

            }
        });
    }

    public void onToolbarListenerSetUp(IChangeToolbarListener listener) {
        int stringRes = isUserCustomer() ? R.string.customer_reviews : R.string.service_reviews;
        // The view is cast to a support Fragment to get a Context for the resource lookup, so the
        // view must be an attached Fragment.
        Context context = ((Fragment) getView()).getContext();
        String titles = context.getString(stringRes);
        listener.setToolbarTitle(titles, false);
    }
}
