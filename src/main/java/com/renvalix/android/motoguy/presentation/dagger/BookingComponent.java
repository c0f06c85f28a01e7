/*
 * Child component in booking scope, built on BookingModule. It fills the fields of existing use
 * cases, presenters, activities, step fragments and a paging fragment. Both BookingModule
 * providers are booking-scoped, so one component instance gives the same CreateBookingPresenter
 * and the same FeedbackUseCase to every target that asks for them. It extends ActivityComponent,
 * which adds no methods.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.FeedbackUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.BookingScope;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.pagination.reviews.ReviewsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.view.activity.AddBookingActivity;
import com.renvalix.android.motoguy.presentation.view.activity.CustomerBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.activity.DeclineBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.RescheduleBookActivity;
import com.renvalix.android.motoguy.presentation.view.activity.ServiceBookingDetailActivity;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingConfirmStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingFirstStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingSecondStep;
import com.renvalix.android.motoguy.presentation.view.fragment.BookingThirdStep;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.booking.BookingsPagingFragment;

import dagger.Subcomponent;

@BookingScope
@Subcomponent(modules = {
        BookingModule.class
})
public interface BookingComponent extends ActivityComponent {

    //UseCases
    void inject(BookingUseCase bookingUseCase);
    // Fills the fields of whatever FeedbackUseCase instance is passed in. BookingModule's provider
    // only constructs one from a Context and does not call this method.
    void inject(FeedbackUseCase feedbackUseCase);

    //Presenters
    void inject(CreateBookingPresenter createBookingPresenter);
    void inject(FeedbackPresenter feedbackPresenter);
    void inject(BookingsPaginationPresenter bookingsPaginationPresenter);
    void inject(ReviewsPaginationPresenter reviewsPaginationPresenter);

    //Activities
    void inject(AddBookingActivity addBookingActivity);
    void inject(CustomerBookingDetailActivity customerBookingDetailActivity);
    void inject(DeclineBookActivity declineBookActivity);
    void inject(RescheduleBookActivity rescheduleBookActivity);
    // Matching is by declared type, so passing a subclass of a listed class fills only the fields
    // that the listed class and its supertypes declare.
    void inject(ServiceBookingDetailActivity serviceBookingDetailActivity);

    //Wizard fragments
    void inject(BookingConfirmStep bookingConfirmStep);
    void inject(BookingFirstStep bookingFirstStep);
    void inject(BookingSecondStep bookingSecondStep);
    void inject(BookingThirdStep bookingThirdStep);

    //Fragments
    void inject(BookingsPagingFragment bookingsPagingFragment);
}
