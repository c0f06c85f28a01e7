/*
 * Provides CreateBookingPresenter and FeedbackUseCase, each built from a Context bound elsewhere
 * in the graph. The booking scope keeps one of each per BookingComponent, and the @Inject marks
 * also make both methods members-injection targets.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.domain.FeedbackUseCase;
import com.renvalix.android.motoguy.presentation.dagger.scope.BookingScope;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class BookingModule {
    @Provides @BookingScope @Inject
    CreateBookingPresenter bookingPresenter(Context context){
        return new CreateBookingPresenter(context);
    }
    @Provides @BookingScope @Inject
    FeedbackUseCase feedbackUseCase(Context context) {return new FeedbackUseCase(context);}
}
