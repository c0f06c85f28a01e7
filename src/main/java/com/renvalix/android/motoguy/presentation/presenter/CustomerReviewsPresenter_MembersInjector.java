/*
 * Sets the context, booking use-case and user-profile use-case fields of an existing
 * CustomerReviewsPresenter, each from its own Provider. injectMembers fills all three, in that
 * order, after rejecting a null target; the three static helpers each fill one field from a
 * provider supplied at the call. Whether get() hands out a new object or a shared one is up to
 * each Provider, as this class keeps no values of its own.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerReviewsPresenter_MembersInjector
    implements MembersInjector<CustomerReviewsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public CustomerReviewsPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // These asserts run only with Java assertions enabled; with them off, a null provider is kept
    // and fails at the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingUseCaseProvider != null;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<CustomerReviewsPresenter> create(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new CustomerReviewsPresenter_MembersInjector(
        contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(CustomerReviewsPresenter instance) {
    // A null target throws before any of the three providers is called, so no field gets set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.bookingUseCase = bookingUseCaseProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  public static void injectContext(
      CustomerReviewsPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers do no null check on the instance, so a null instance
   * fails at the field write itself.
   */
  public static void injectBookingUseCase(
      CustomerReviewsPresenter instance, Provider<BookingUseCase> bookingUseCaseProvider) {
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }

  public static void injectUserProfileUseCase(
      CustomerReviewsPresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
