/*
 * Sends feedback for a booking to the server or removes it, and passes the booking that comes back
 * from the REST client to an IGetBookingEntityListener. injectComponent fills restClient by
 * injecting this object through a booking component built from a new BookingModule, so restClient
 * must be set before either request method runs. Both methods use the same callback shape. Any
 * received response goes to onGetBooking, while a transport failure is logged and reported through
 * onShowError. With a null listener, only the log remains.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.FeedbackPatchEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.data.rest.RESTClient;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.tools.Logger;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackUseCase extends BaseUseCase {

    private static final String TAG = FeedbackUseCase.class.getSimpleName();

    @Inject
    RESTClient restClient;

    @Inject
    public FeedbackUseCase(Context context) {
        getDaggerInjecting(context);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        appComponent.bookingComponent(new BookingModule()).inject(this);
    }

    /**
     * Any HTTP status reaches onGetBooking, and the body is null when the server answers with
     * an error status.
     */
    public void leaveFeedback(FeedbackPatchEntity feedbackEntity, String bookingId, final IGetBookingEntityListener listener) {
        restClient.leaveFeedback(bookingId, feedbackEntity, new Callback<BookingEntity>() {
            @Override
            public void onResponse(Call<BookingEntity> call, Response<BookingEntity> response) {
                if (listener != null && response != null) {
                    BookingEntity bookingEntity = response.body();
                    listener.onGetBooking(bookingEntity);
                }
            }

            @Override
            public void onFailure(Call<BookingEntity> call, Throwable t) {
                // The message is logged before the null-listener check, so failures are recorded
                // even when no listener is given.
                Logger.e(TAG, t.getMessage());
                if (listener != null) {
                    listener.onShowError(t.getMessage());
                }
            }
        });
    }

    public void removeFeedback(String bookingId, final IGetBookingEntityListener listener) {
        // As with leaveFeedback, an error status still calls onGetBooking, but with a null
        // booking, so the listener must handle null here too.
        restClient.removeFeedback(bookingId, new Callback<BookingEntity>() {
            @Override
            public void onResponse(Call<BookingEntity> call, Response<BookingEntity> response) {
                if (listener != null && response != null) {
                    BookingEntity bookingEntity = response.body();
                    listener.onGetBooking(bookingEntity);
                }
            }

            @Override
            public void onFailure(Call<BookingEntity> call, Throwable t) {
                Logger.e(TAG, t.getMessage());
                if (listener != null) {
                    listener.onShowError(t.getMessage());
                }
            }
        });
    }
}
