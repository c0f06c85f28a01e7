/*
 * Loads the bookings that have feedback for a service page by page, 20 at a time, appending each
 * page to bookingList and passing the whole list to the attached paginator. Requests are made only
 * while a paginator is attached and stop once the total reported by the last response has been
 * loaded; when no service id is given, the id comes from userProfileUseCase.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingListListener;
import com.renvalix.android.motoguy.domain.interfaces.IPaginator;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IBookingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceReviewsPresenter extends BasePresenter<IBookingView> {

    private static final int PAGINATION_PER_PAGE = 20;
    private static final int PAGINATION_INIT_PAGE = 1;
    /**
     * Sentinel meaning "use the service id from userProfileUseCase"; getServiceReviews tests for
     * it.
     */
    private static final int DEFAULT_VALUE = -1;
    /**
     * Total reported by the server; -1 until the first page arrives, so the first request is never
     * skipped.
     */
    private static final int EMPTY_DATA_SIZE = -1;

    @Inject
    BookingUseCase bookingUseCase;
    @Inject
    UserProfileUseCase userProfileUseCase;
    @Inject
    Context context;
    private IPaginator paginator;
    /**
     * Next page to ask for, counted from 1.
     */
    private int servicePage = PAGINATION_INIT_PAGE;
    private int totalServices = EMPTY_DATA_SIZE;
    /**
     * Accumulates every accepted page; the paginator is always handed this same list object.
     */
    private List<BookingEntity> bookingList = new ArrayList<>();

    @Inject
    public ServiceReviewsPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * The first paginator is kept until detachPaginator; attaching another meanwhile has no
     * effect.
     */
    public void attachPaginator(IPaginator paginator) {
        if (this.paginator == null) {
            this.paginator = paginator;
        }
    }

    public void detachPaginator() {
        // With none attached, getNextPage does nothing and responses are dropped unadded.
        this.paginator = null;
    }

    /**
     * An explicit id is used as given; getNextPage() without one passes DEFAULT_VALUE.
     */
    public void getNextPage(int serviceId) {
        if (paginator != null) {
            getServiceReviews(serviceId);
        }
    }

    public void getNextPage() {
        if (paginator != null) {
            getServiceReviews(DEFAULT_VALUE);
        }
    }

    private void getServiceReviews(int serviceId) {
        // Stops once the known total is loaded. E.g. total 45: pages give 20, 40, then 45 items,
        // and 45 <= 45 ends further requests.
        if ((totalServices != EMPTY_DATA_SIZE && totalServices <= bookingList.size())) {
            return;
        }

        if (serviceId == DEFAULT_VALUE) {
            serviceId = userProfileUseCase.getServiceId();
        }

        // The progress dialog shows only for the first load, while the list is still empty.
        if (bookingList.isEmpty() && view != null) {
            view.showProgressDialog();
        }

        // The page number advances only once a page's bookings are added, so a failed page or one
        // arriving after detach is asked for again, and a second answer for a page is dropped.
        final int page = servicePage;
        bookingUseCase.getServiceBookingWithFeedbacks(serviceId, page, PAGINATION_PER_PAGE,
                new IGetBookingListListener() {
                    @Override
                    public void onGetBookingList(BookingResponseEntity bookingResponseEntity) {
                        if (bookingResponseEntity != null && paginator != null && page == servicePage) {
                            servicePage++;
                            totalServices = bookingResponseEntity.getTotal();
                            List<BookingEntity> bookingEntityList =
                                    bookingResponseEntity.getEntities();
                            bookingList.addAll(bookingEntityList);
                            // The paginator hands on the whole list, which the adapter shows
                            // in place of the one it had.
                            paginator.onGetNewItems(bookingList);
                        }

                        // Hidden on every response, including ones dropped above.
                        if (view != null) {
                            view.hideProgressDialog();
                        }
                    }
                });
    }
}
