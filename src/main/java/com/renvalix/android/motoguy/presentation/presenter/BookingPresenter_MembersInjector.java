/*
 * Fills the context, bookingUseCase and userProfileUseCase fields of an existing BookingPresenter
 * from three providers. The constructor only stores the providers. injectMembers calls get() once
 * on each provider on every call and writes the results straight into the presenter's fields, so
 * those fields must be reachable from this package. The static inject methods set a single field
 * from a provider passed in by the caller, and they skip the null check that injectMembers
 * performs.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingPresenter_MembersInjector implements MembersInjector<BookingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public BookingPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingUseCaseProvider != null;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<BookingPresenter> create(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new BookingPresenter_MembersInjector(
        contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(BookingPresenter instance) {
    // A null presenter fails here with a descriptive NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.bookingUseCase = bookingUseCaseProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * These helpers use instance without checking it, so a null presenter ends in a
   * NullPointerException without the message above.
   */
  public static void injectContext(BookingPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectBookingUseCase(
      BookingPresenter instance, Provider<BookingUseCase> bookingUseCaseProvider) {
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }

  public static void injectUserProfileUseCase(
      BookingPresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
