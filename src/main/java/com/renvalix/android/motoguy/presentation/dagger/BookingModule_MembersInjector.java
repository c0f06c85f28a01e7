/*
 * Injects a BookingModule by calling its bookingPresenter and then its feedbackUseCase method,
 * each with a Context taken from the stored provider. The static helpers make one of those calls
 * alone for a given instance and provider.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingModule_MembersInjector implements MembersInjector<BookingModule> {
  private final Provider<Context> contextProvider;

  public BookingModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BookingModule> create(Provider<Context> contextProvider) {
    return new BookingModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BookingModule instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for any
    // Context.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, and neither return value is kept.
    instance.bookingPresenter(contextProvider.get());
    instance.feedbackUseCase(contextProvider.get());
  }

  public static void injectBookingPresenter(
      BookingModule instance, Provider<Context> contextProvider) {
    instance.bookingPresenter(contextProvider.get());
  }

  public static void injectFeedbackUseCase(
      BookingModule instance, Provider<Context> contextProvider) {
    instance.feedbackUseCase(contextProvider.get());
  }
}
