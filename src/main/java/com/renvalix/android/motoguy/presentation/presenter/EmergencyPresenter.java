/*
 * Sends an emergency request from the device's current location and pages through the vehicle's
 * emergency bookings, splitting them by status into new, completed and declined lists. Each
 * response is appended to bookingList, filterList rebuilds the three lists from every loaded
 * booking, and buttonState picks which list the paginator receives. servicePage moves on when a
 * request is sent, not when its answer arrives. The create flow reports back only to a view that
 * also implements ICreateEmergencyView.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.location.Location;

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
import com.renvalix.android.motoguy.presentation.interfaces.ICreateEmergencyView;
import com.renvalix.android.motoguy.presentation.interfaces.IViewWithProgressDialogs;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmergencyPresenter extends BasePresenter<IViewWithProgressDialogs> {

    /**
     * -1 marks the total as unknown until the first page arrives, which lets the first request
     * through.
     */
    public static final int INVALIDATE_VALUE = -1;

    private static final int PAGINATION_PER_PAGE = 20;
    private static final int PAGINATION_INIT_PAGE = 1;

    /**
     * Statuses are matched with equals, so the comparison is exact and case-sensitive.
     */
    private static final String PENDING_STATUS = "pending";
    private static final String DONE_STATUS = "done";
    private static final String ACCEPTED_STATUS = "accepted";
    private static final String CANCELED_STATUS = "canceled";

    @Inject
    Context context;

    @Inject
    BookingUseCase bookingUseCase;

    @Inject
    UserProfileUseCase userProfileUseCase;

    private IPaginator paginator;

    private int servicePage = PAGINATION_INIT_PAGE;

    private int totalServices = INVALIDATE_VALUE;

    private int bookingUpdatePosition = INVALIDATE_VALUE;

    /**
     * Starts on the new list; any value other than "new_button" or "completed_button" selects the
     * declined list.
     */
    private String buttonState = "new_button";

    private List<BookingEntity> bookingList = new ArrayList<>();


    private List<BookingEntity> newBooking = new ArrayList<>();
    private List<BookingEntity> completedBooking = new ArrayList<>();
    private List<BookingEntity> declinedBooking = new ArrayList<>();

    @Inject
    public EmergencyPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.profileComponent(new ProfileModule()).inject(this);
    }

    /**
     * Takes effect at the next response, not at once; a null value would make the switch below
     * throw a NullPointerException.
     */
    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    private void getEmergencyList() {
        // With a total of 30 and 20 loaded, page 2 is requested; once 30 are loaded, no request
        // goes out.
        if (totalServices == INVALIDATE_VALUE ||
                totalServices > bookingList.size()) {
            if (bookingList.isEmpty() && view != null) {
                view.showProgressDialog();
            }
            // servicePage++ passes the current page and advances the counter at once, so even a
            // null or dropped response moves the next request on to the following page.
            bookingUseCase.getCustomerEmergencyBooking(userProfileUseCase.getVehicleId(), servicePage++, PAGINATION_PER_PAGE,
                    new IGetBookingListListener() {
                        @Override
                        public void onGetBookingList(BookingResponseEntity response) {
                            // Responses are dropped when no paginator is attached, though the page
                            // counter has already moved.
                            if (response != null && paginator != null) {
                                totalServices = response.getTotal();
                                List<BookingEntity> bookingEntityList = response.getEntities();

                                bookingList.addAll(bookingEntityList);

                                filterList();

                                // The same three list objects are passed each time, refilled in
                                // place by filterList.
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
                            if (view != null) {
                                view.hideProgressDialog();
                            }
                        }
                    });
        }
    }

    /**
     * "pending" and "accepted" go to newBooking; "canceled" goes to declinedBooking; every other
     * status goes to completedBooking. Null entries are skipped, but a null status throws.
     */
    private void filterList() {
        // Clearing first makes each call a full rebuild, so bookings from earlier pages are not
        // added twice.
        newBooking.clear();
        completedBooking.clear();
        declinedBooking.clear();
        for (BookingEntity bookingEntity : bookingList) {
            if (bookingEntity != null) {
                if (bookingEntity.getStatus().equals(EmergencyPresenter.PENDING_STATUS) ||
                        bookingEntity.getStatus().equals(EmergencyPresenter.ACCEPTED_STATUS)) {
                    newBooking.add(bookingEntity);
                } else if (bookingEntity.getStatus().equals(EmergencyPresenter.CANCELED_STATUS)) {
                    declinedBooking.add(bookingEntity);
                } else {
                    completedBooking.add(bookingEntity);
                }
            }
        }
    }

    public void createEmergency(int serviceId, String notes, Location currentLocation) {

        // The single note is wrapped in a one-element list, so a null notes string becomes a list
        // holding null.
        List<String> noteList = new ArrayList<>();

        noteList.add(notes);

        if (view != null) {
            view.showProgressDialog();
        }

        // The second argument is passed as null; currentLocation has to be non-null because its
        // latitude and longitude are read right here.
        bookingUseCase.createEmergency(serviceId, null, noteList, currentLocation.getLatitude(),
                currentLocation.getLongitude(), new IGetBookingEntityListener() {
                    @Override
                    public void onGetBooking(BookingEntity response) {


                        // Success is reported only for a non-null booking.
                        if (view != null && response != null && view instanceof ICreateEmergencyView) {
                            view.hideProgressDialog();
                            ((ICreateEmergencyView) view).showEmergencySuccessView();
                        }
                    }

                    @Override
                    public void onShowError(String message) {
                        if (view != null && view instanceof ICreateEmergencyView) {
                            view.hideProgressDialog();
                            ((ICreateEmergencyView) view).showErrorDialog(message);
                        }
                    }
                });

    }

}
