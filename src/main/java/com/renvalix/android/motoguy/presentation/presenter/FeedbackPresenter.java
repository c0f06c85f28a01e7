/*
 * Sends or removes the feedback on a booking through FeedbackUseCase and reports the outcome to an
 * ILeaveFeedbackView. Each action hands a request and one of two listeners to the use case, then
 * shows a progress dialog. The listener later hides the dialog and reports success, or shows an
 * error message. removeFeedback keeps the list position in a field shared with the removal
 * listener, so the listener can tell the view which row to drop.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.entity.FeedbackPatchEntity;
import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.domain.FeedbackUseCase;
import com.renvalix.android.motoguy.domain.interfaces.IGetBookingEntityListener;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.interfaces.ILeaveFeedbackView;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<ILeaveFeedbackView> {

    /**
     * -1 marks that no removal is pending, and it can never be a list index.
     */
    private static final int INVALIDATE_POSITION = -1;
    private static final String INVALIDATE_GET_FEEDBACK = "Error to send feedback";
    private static final String INVALIDATE_REMOVE_FEEDBACK = "Error to remove feedback";

    @Inject
    FeedbackUseCase feedbackUseCase;

    /**
     * This field is set by removeFeedback and reset by the removal listener. It holds only the
     * most recently requested position.
     */
    private int feedbackPosition = INVALIDATE_POSITION;

    private IGetBookingEntityListener leaveFeedbackListener = new IGetBookingEntityListener() {
        @Override
        public void onGetBooking(BookingEntity response) {
            // A null response counts as a failure, as does a detached view. onShowError then does
            // nothing when no view is attached.
            if (view != null && response != null) {
                view.hideProgressDialog();
                view.showSuccessNotifyView();
            } else {
                onShowError(INVALIDATE_GET_FEEDBACK);
            }
        }

        @Override
        public void onShowError(String errorMessage) {
            if (view != null) {
                view.showErrorMessage(errorMessage);
            }
        }
    };

    private IGetBookingEntityListener removeFeedbackListener = new IGetBookingEntityListener() {
        @Override
        public void onGetBooking(BookingEntity response) {
            if (view != null && response != null) {
                // A row is dropped only when a position was recorded. The reset keeps a later
                // response from removing a row again. Example: removeFeedback("b1", 3) followed by
                // a non-null response removes row 3 and sets the field back to -1.
                if (feedbackPosition != INVALIDATE_POSITION) {
                    view.removeFeedbackWithPosition(feedbackPosition);
                    feedbackPosition = INVALIDATE_POSITION;
                }
                view.hideProgressDialog();
            } else {
                onShowError(INVALIDATE_REMOVE_FEEDBACK);
            }
        }

        @Override
        public void onShowError(String errorMessage) {
            if (view != null) {
                view.showErrorMessage(errorMessage);
            }
        }
    };

    @Inject
    public FeedbackPresenter(Context context) {
        // The context goes only to the base class here. feedbackUseCase is filled by
        // injectComponent through the booking subcomponent built on a new BookingModule.
        getDaggerInjecting(context);
    }

    @Override
    public void injectComponent(AppComponent component) {
        component.bookingComponent(new BookingModule()).inject(this);
    }

    public void sendFeedback(String feedbackText, float ratingLeave, String bookingId) {
        // The int cast truncates rather than rounds, so a rating of 4.9 is sent as 4.
        FeedbackPatchEntity feedbackEntity = new FeedbackPatchEntity((int) ratingLeave, feedbackText);
        feedbackUseCase.leaveFeedback(feedbackEntity, bookingId, leaveFeedbackListener);
        if (view != null) {
            view.showProgressDialog();
        }
    }

    public void removeFeedback(String bookingId, int position) {
        // The position is recorded before the request starts so the listener can read it when the
        // response arrives.
        feedbackPosition = position;
        feedbackUseCase.removeFeedback(bookingId, removeFeedbackListener);
        if (view != null) {
            view.showProgressDialog();
        }
    }
}
