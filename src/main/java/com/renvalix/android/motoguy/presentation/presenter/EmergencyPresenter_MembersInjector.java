/*
 * Fills the three injectable fields of an EmergencyPresenter, namely its context, booking use case
 * and user profile use case, from Dagger providers. The providers are stored once at construction.
 * Each injectMembers call asks every provider for a value again, so whether instances are shared
 * depends on the providers' scopes. The static inject methods let a caller set one field at a time
 * from a provider it passes in.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyPresenter_MembersInjector
    implements MembersInjector<EmergencyPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public EmergencyPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with a NullPointerException at its first get() during injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingUseCaseProvider != null;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<EmergencyPresenter> create(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new EmergencyPresenter_MembersInjector(
        contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(EmergencyPresenter instance) {
    // A null instance is rejected up front with a clear message instead of failing at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they must stay non-private and in this package. They are
    // set in this order: context, booking use case, user profile use case.
    instance.context = contextProvider.get();
    instance.bookingUseCase = bookingUseCaseProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * These static helpers write one field each and have no null check, so a null instance throws at
   * the assignment.
   */
  public static void injectContext(
      EmergencyPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectBookingUseCase(
      EmergencyPresenter instance, Provider<BookingUseCase> bookingUseCaseProvider) {
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }

  public static void injectUserProfileUseCase(
      EmergencyPresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
