package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingResponseEntity;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingListListener;
import com.renvalix.android.motoguy.domain.interfaces.IPaginator;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.ProfileModule;
import com.renvalix.android.motoguy.presentation.interfaces.IAcceptBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.IBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.ICancelBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.ICompleteBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.IDeclineBookingView;
import com.renvalix.android.motoguy.presentation.interfaces.IRescheduleBookingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the booking screens. Loaded pages accumulate in bookingList and are sorted into
 * three status buckets; the paginator is handed the bucket that matches buttonState.
 */
public class BookingPresenter extends BasePresenter<IBookingView> {
    @Inject
    Context context;
    @Inject
    BookingUseCase bookingUseCase;
    @Inject
    UserProfileUseCase userProfileUseCase;

    /**
     * While this is null, page loads are skipped and fetched pages are not applied.
     */
    private IPaginator paginator;

    private static final int PAGINATION_INIT_PAGE = 1;
    private static final int PAGINATION_PER_PAGE = 20;
    /**
     * One page counter is shared by the customer, service and emergency loads. It is
     * post-incremented when each request is sent, so it advances even if the response turns out
     * null.
     */
    private int servicePage = PAGINATION_INIT_PAGE;

    private final static String PENDING_STATUS = "pending";
    private final static String DONE_STATUS = "done";
    private final static String ACCEPTED_STATUS = "accepted";
    private final static String CANCELED_STATUS = "canceled";
    private final static String CLOSED_STATUS = "closed";

    public static final int INVALIDATE_VALUE = -1;
    /**
     * INVALIDATE_VALUE here means the server total is not known yet, so the first request is
     * always sent.
     */
    private int totalServices = INVALIDATE_VALUE;
    /**
     * Used only as a pending-refresh flag: anything but INVALIDATE_VALUE lets a single-booking
     * response be applied. The row index itself is looked up by id.
     */
    private int bookingUpdatePosition = INVALIDATE_VALUE;

    /**
     * Expected values are "new_button" and "completed_button"; the service lists treat any other
     * value as declined.
     */
    private String buttonState = "new_button";

    private List<BookingEntity> bookingList = new ArrayList<>();
    private List<BookingEntity> newBooking = new ArrayList<>();
    private List<BookingEntity> completedBooking = new ArrayList<>();
    private List<BookingEntity> declinedBooking = new ArrayList<>();

    @Inject
    public BookingPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    private void getCustomerBookingList() {
        // Fetch only while the server reports more items than are loaded. Example: total 45 at 20
        // per page loads pages 1, 2 and 3, then stops at 45 items.
        if (totalServices == INVALIDATE_VALUE || totalServices > bookingList.size()) {
            // The blocking progress dialog is shown for the first page only, not for later pages.
            if (bookingList.isEmpty() && view != null)
                view.showProgressDialog();

            bookingUseCase.getCustomerBookingAsync(userProfileUseCase.getVehicleId(), servicePage++,
                    PAGINATION_PER_PAGE, new IGetBookingListListener() {
                        @Override
                        public void onGetBookingList(BookingResponseEntity response) {
                            if (response != null && paginator != null) {
                                totalServices = response.getTotal();
                                List<BookingEntity> bookingEntityList = response.getEntities();
                                bookingList.addAll(bookingEntityList);
                                // Only the new page is filtered, so the buckets keep growing. The
                                // paginator always receives the whole bucket, not just the latest
                                // page.
                                filterCustomerBookingList(bookingEntityList);
                                // The customer list uses only two tabs. Any state other than
                                // "new_button" shows completed bookings, and the declined bucket
                                // is never handed over here.
                                if (buttonState.equals("new_button"))
                                    paginator.onGetNewItems(newBooking);
                                else
                                    paginator.onGetNewItems(completedBooking);
                            }

                            if (view != null)
                                view.hideProgressDialog();
                        }
                    });
        }
    }

    private void getServiceBookingList() {
        if (totalServices == INVALIDATE_VALUE || totalServices > bookingList.size()) {
            if (bookingList.isEmpty() && view != null)
                view.showProgressDialog();

            bookingUseCase.getServiceBookingAsync(userProfileUseCase.getServiceId(), servicePage++,
                    PAGINATION_PER_PAGE, new IGetBookingListListener() {
                        @Override
                        public void onGetBookingList(BookingResponseEntity response) {
                            if (response != null && paginator != null) {
                                totalServices = response.getTotal();
                                List<BookingEntity> bookingEntityList = response.getEntities();
                                bookingList.addAll(bookingEntityList);
                                // Service bookings are sorted by the same status rules as customer
                                // bookings.
                                filterCustomerBookingList(bookingEntityList);
                                switch (buttonState) {
                                    case "new_button":
                                        paginator.onGetNewItems(newBooking);
                                        break;
                                    case "completed_button":
                                        paginator.onGetNewItems(completedBooking);
                                        break;
                                    default:
                                        paginator.onGetNewItems(declinedBooking);
                                        break;
                                }
                            }

                            if (view != null)
                                view.hideProgressDialog();
                        }
                    });
        }
    }

    private void getServiceEmergencyBookingList() {
        if (totalServices == INVALIDATE_VALUE || totalServices > bookingList.size()) {
            if (bookingList.isEmpty() && view != null)
                view.showProgressDialog();

            bookingUseCase.getServiceEmergencyBooking(userProfileUseCase.getServiceId(), servicePage++,
                    PAGINATION_PER_PAGE, new IGetBookingListListener() {
                        @Override
                        public void onGetBookingList(BookingResponseEntity response) {
                            if (response != null && paginator != null) {
                                totalServices = response.getTotal();
                                List<BookingEntity> bookingEntityList = response.getEntities();
                                bookingList.addAll(bookingEntityList);
                                filterCustomerBookingList(bookingEntityList);
                                switch (buttonState) {
                                    case "new_button":
                                        paginator.onGetNewItems(newBooking);
                                        break;
                                    case "completed_button":
                                        paginator.onGetNewItems(completedBooking);
                                        break;
                                    default:
                                        paginator.onGetNewItems(declinedBooking);
                                        break;
                                }
                            }

                            if (view != null)
                                view.hideProgressDialog();
                        }
                    });
        }
    }


    /**
     * Sorting rule: pending and accepted go to new, closed goes to completed, and every other
     * status (done, canceled or unknown) goes to declined. Null entries are skipped.
     */
    private void filterCustomerBookingList(List<BookingEntity> bookingEntityList) {
        for (BookingEntity bookingEntity : bookingEntityList) {
            if (bookingEntity != null) {
                if (bookingEntity.getStatus().equals(PENDING_STATUS) ||
                        bookingEntity.getStatus().equals(ACCEPTED_STATUS)) {
                    newBooking.add(bookingEntity);
                } else if (bookingEntity.getStatus().equals(CLOSED_STATUS)) {
                    completedBooking.add(bookingEntity);
                } else {
                    declinedBooking.add(bookingEntity);
                }
            }
        }
    }

    /**
     * The first paginator attached stays until detachPaginator; any later attach call is ignored.
     */
    public void attachPaginator(IPaginator paginator) {
        if (this.paginator == null)
            this.paginator = paginator;
    }

    public void detachPaginator() {
        paginator = null;
    }

    /**
     * These getters return the live lists, which are appended to and cleared as pages and
     * refreshes arrive.
     */
    public List<BookingEntity> getNewBooking() {
        return newBooking;
    }

    public List<BookingEntity> getCompletedBooking() {
        return completedBooking;
    }

    public List<BookingEntity> getDeclinedBooking() {
        return declinedBooking;
    }

    public void getCustomerNextPage() {
        if (paginator != null)
            getCustomerBookingList();
    }

    public void getServiceBookingNextPage() {
        if (paginator != null) {
            getServiceBookingList();
        }
    }

    /**
     * A bookingId of -1 means "load the next page"; any other id refreshes that one booking. With
     * initial set, only the page number is reset; the loaded lists and the total are kept.
     */
    public void updateServiceEmergencyList(int bookingId, int bookingPosition, boolean initial) {
        if (bookingId == -1) {
            if (initial)
                servicePage = PAGINATION_INIT_PAGE;

            getServiceEmergencyNextPage();
        } else {
            bookingUpdatePosition = bookingPosition;
            // Emergency bookings are fetched through the service endpoint.
            getBookingById(true, bookingId);
        }
    }

    public void updateServiceBookingList(int bookingId, int bookingPosition, boolean initial) {
        if (bookingId == -1) {
            if (initial)
                servicePage = PAGINATION_INIT_PAGE;

            getServiceBookingNextPage();
        } else {
            bookingUpdatePosition = bookingPosition;
            getBookingById(true, bookingId);
        }
    }

    public void updateCustomerBookingList(int bookingId, int bookingPosition, boolean initial) {
        if (bookingId == -1) {
            if (initial)
                servicePage = PAGINATION_INIT_PAGE;

            getCustomerNextPage();
        } else {
            bookingUpdatePosition = bookingPosition;
            getBookingById(false, bookingId);
        }
    }

    /**
     * The response is applied only if a refresh is pending, a paginator is attached, the booking
     * is already loaded and the response differs by equals(). The pending flag is cleared only
     * when a replacement actually happens.
     */
    private void getBookingById(boolean isService, final int id) {
        bookingUseCase.getBookingById(isService, id, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                if (bookingUpdatePosition != INVALIDATE_VALUE
                        && response != null && paginator != null) {
                    BookingEntity bookingEntity = getExistBookingById(id);
                    if (bookingEntity != null && !bookingEntity.equals(response)) {
                        int position = bookingList.indexOf(bookingEntity);
                        bookingList.set(position, response);
                        // The buckets are rebuilt from the full list, so they must be emptied
                        // first or every booking would be added twice.
                        clearFilterLists();
                        filterCustomerBookingList(bookingList);
                        if (paginator != null) {
                            switch (buttonState) {
                                case "new_button":
                                    paginator.updateItems(newBooking);
                                    break;
                                case "completed_button":
                                    paginator.updateItems(completedBooking);
                                    break;
                                default:
                                    paginator.updateItems(declinedBooking);
                                    break;
                            }
                        }
                        bookingUpdatePosition = INVALIDATE_VALUE;
                    }
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null)
                    view.showErrorDialog(message);
            }
        });
    }

    private void clearFilterLists() {
        newBooking.clear();
        completedBooking.clear();
        declinedBooking.clear();
    }

    /**
     * If the same id appears more than once, the last match wins.
     */
    private BookingEntity getExistBookingById(int id) {
        BookingEntity bookingEntity = null;
        for (BookingEntity booking : bookingList) {
            if (booking != null && booking.getId() == id)
                bookingEntity = booking;
        }
        return bookingEntity;
    }

    public void getServiceEmergencyNextPage() {
        if (paginator != null) {
            getServiceEmergencyBookingList();
        }
    }

    public void cancelBooking(int bookingId) {
        if (view != null) {
            view.showProgressDialog();
        }
        bookingUseCase.cancelBooking(bookingId, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                // The dialog is hidden only when the view implements the matching callback
                // interface. The error path below hides it for any view.
                if (view != null && view instanceof ICancelBookingView) {
                    view.hideProgressDialog();
                    ((ICancelBookingView) view).showCancelBookingView();
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showErrorDialog(message);
                }
            }
        });
    }

    public void acceptBooking(int bookingId) {
        if (view != null) {
            view.showProgressDialog();
        }
        bookingUseCase.acceptBooking(bookingId, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                if (view != null && view instanceof IAcceptBookingView) {
                    view.hideProgressDialog();
                    ((IAcceptBookingView) view).showAcceptBookingView();
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showErrorDialog(message);
                }
            }
        });
    }

    public void completeBooking(int bookingId) {
        if (view != null) {
            view.showProgressDialog();
        }
        bookingUseCase.completeBooking(bookingId, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                if (view != null && view instanceof ICompleteBookingView) {
                    view.hideProgressDialog();
                    ((ICompleteBookingView) view).showCompleteBookingView();
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showErrorDialog(message);
                }
            }
        });
    }

    /**
     * Rescheduling goes through the decline use case with a reason; only the view callback differs
     * from declineBooking.
     */
    public void rescheduleBooking(int bookingId, String reason) {
        if (view != null) {
            view.showProgressDialog();
        }
        bookingUseCase.declineBooking(bookingId, reason, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                if (view != null && view instanceof IRescheduleBookingView) {
                    view.hideProgressDialog();
                    ((IRescheduleBookingView) view).showRescheduleBookingView();
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showErrorDialog(message);
                }
            }
        });
    }

    public void declineBooking(int bookingId, String reason) {
        if (view != null) {
            view.showProgressDialog();
        }
        bookingUseCase.declineBooking(bookingId, reason, new IGetBookingEntityListener() {
            @Override
            public void onGetBooking(BookingEntity response) {
                if (view != null && view instanceof IDeclineBookingView) {
                    view.hideProgressDialog();
                    ((IDeclineBookingView) view).showDeclineBookingView();
                }
            }

            @Override
            public void onShowError(String message) {
                if (view != null) {
                    view.hideProgressDialog();
                    view.showErrorDialog(message);
                }
            }
        });
    }

}
