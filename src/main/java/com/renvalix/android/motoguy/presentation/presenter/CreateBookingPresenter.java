/*
 * Gathers the services a user picked and the time, date and notes carried in a Bundle, turns them
 * into a booking request, and passes it to BookingUseCase. Progress, success and errors are
 * reported to the attached view. The constructor hands its context to getDaggerInjecting, and
 * injectComponent fills navigator and bookingUseCase through a booking subcomponent built with a
 * new BookingModule. setSelectedServices has to be called before createBooking, because a missing
 * or empty selection makes createBooking return without doing anything.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.renvalix.android.motoguy.data.entity.ServiceItemEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingItemEntity;
import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.interfaces.ILeaveFeedbackView;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateBookingPresenter extends BasePresenter<ILeaveFeedbackView> {
    @Inject
    Navigator navigator;
    @Inject
    BookingUseCase bookingUseCase;



    private String time;
    private String date;
    private String notes;
    /**
     * Of the four bundle values, only dataTime is sent to the use case; time and date are only
     * checked for presence.
     */
    private String dataTime;

    private List<ServiceItemEntity> selectedServices;

    @Inject
    public CreateBookingPresenter(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.bookingComponent(new BookingModule()).inject(this);
    }


    public void setSelectedServices(List<ServiceItemEntity> selectedServices) {
        this.selectedServices = selectedServices;
    }

    /**
     * Returns quietly, without touching the view, when services are null or empty or when time,
     * date or notes is absent. dataTime is not checked and can reach the use case as null.
     */
    public void createBooking(Bundle bundle, Location currentLocation, int serviceId) {
        getArguments(bundle);
        if (selectedServices != null && !selectedServices.isEmpty()) {
            if ( time != null && date != null && notes != null) {
                // Only each service's id goes into the request, so three selected services yield
                // three BookingItemEntity entries.
                List<BookingItemEntity> bookingItems = new ArrayList<>();
                for (ServiceItemEntity serviceItemEntity : selectedServices) {
                    bookingItems.add(new BookingItemEntity(serviceItemEntity.getId()));
                }
                // The single notes string is wrapped in a one-element list, which is the form the
                // use case takes.
                List<String> noteList = new ArrayList<>();
                noteList.add(notes);
                if (view != null) {
                    view.showProgressDialog();
                }
                bookingUseCase.createBooking(serviceId, currentLocation, bookingItems, dataTime, noteList, new IGetBookingEntityListener() {
                    @Override
                    public void onGetBooking(BookingEntity response) {
                        // The dialog is hidden and success shown only when a view is attached and
                        // the response is non-null.
                        if (view != null && response != null) {
                            view.hideProgressDialog();
                            view.showSuccessNotifyView();
                        }
                    }

                    @Override
                    public void onShowError(String message) {
                        if (view != null) {
                            view.showErrorMessage(message);
                        }
                    }
                });
            }
        }
    }

    /**
     * All four fields are overwritten on every call, so nothing carries over from an earlier
     * bundle. A key missing from the bundle becomes null.
     */
    private void getArguments(Bundle bundle) {
        time = bundle.getString("offer_time");
        date = bundle.getString("offer_data");
        notes = bundle.getString("offer_comments");
        dataTime = bundle.getString("offer_data_time_format");
    }
}
