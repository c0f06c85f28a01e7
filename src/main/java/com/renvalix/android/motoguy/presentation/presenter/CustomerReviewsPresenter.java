/*
 * Loads the current vehicle's bookings with feedback, page by page, and feeds the growing list to
 * an attached paginator. A page is requested only after attachPaginator, and only while the known
 * total exceeds what has been loaded; the total starts at -1, meaning unknown. Each kept response
 * advances servicePage, updates the total and appends to bookingList, which is then handed on
 * whole.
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

public class CustomerReviewsPresenter extends BasePresenter<IBookingView> {

    private static final int PAGINATION_PER_PAGE = 20;
    private static final int PAGINATION_INIT_PAGE = 1;
    /**
     * Marks the total as unknown before the first response, which lets the first request through.
     */
    private static final int EMPTY_DATA_SIZE = -1;

    @Inject
    Context context;

    @Inject
    BookingUseCase bookingUseCase;

    @Inject
    UserProfileUseCase userProfileUseCase;

    private IPaginator paginator;

    private int servicePage = PAGINATION_INIT_PAGE;

    private int totalServices = EMPTY_DATA_SIZE;

    private List<BookingEntity> bookingList = new ArrayList<>();

    @Inject
    public CustomerReviewsPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * The first paginator wins; later calls are ignored until detachPaginator clears it.
     */
    public void attachPaginator(IPaginator paginator) {
        if (this.paginator == null) {
            this.paginator = paginator;
        }
    }

    public void detachPaginator() {
        // Loaded bookings and the page counter are kept, so attaching again resumes where loading
        // stopped.
        paginator = null;
    }

    public void getNextPage() {
        if (paginator != null) {
            getCustomerReviews();
        }
    }

    private void getCustomerReviews() {
        // With 20 per page and a total of 45, pages 1 and 2 bring 40 items and page 3 is still
        // asked for; once 45 are loaded, no request goes out.
        if (totalServices == EMPTY_DATA_SIZE ||
                totalServices > bookingList.size()) {
            // The dialog is shown only for the first load; later pages load without it.
            if (bookingList.isEmpty() && view != null) {
                view.showProgressDialog();
            }
            // The page number advances only when a response for it is kept, so a second answer
            // for the same page is dropped.
            final int page = servicePage;
            bookingUseCase.getCustomerBookingWithFeedbacks(userProfileUseCase.getVehicleId(), page, PAGINATION_PER_PAGE,
                    new IGetBookingListListener() {
                        @Override
                        public void onGetBookingList(BookingResponseEntity response) {
                            // Responses that arrive after detachPaginator, or are null, are
                            // dropped and leave the page number where it was.
                            if (response != null && paginator != null && page == servicePage) {
                                servicePage++;
                                totalServices = response.getTotal();
                                List<BookingEntity> bookingEntityList = response.getEntities();

                                bookingList.addAll(bookingEntityList);
                                // The paginator hands on the whole list, which the adapter shows
                                // in place of the one it had.
                                paginator.onGetNewItems(bookingList);
                            }
                            // The dialog is hidden even when the response was dropped.
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        }
                    });
        }
    }
}
