/*
 * Fills the injected fields of a ServiceReviewsPresenter (context, bookingUseCase and
 * userProfileUseCase) from three providers. injectMembers sets all three in one pass. Each static
 * inject method sets a single field from a provider the caller passes in. The fields are assigned
 * directly, so they must be reachable from this package.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceReviewsPresenter_MembersInjector
    implements MembersInjector<ServiceReviewsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public ServiceReviewsPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingUseCaseProvider != null;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<ServiceReviewsPresenter> create(
      Provider<Context> contextProvider,
      Provider<BookingUseCase> bookingUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new ServiceReviewsPresenter_MembersInjector(
        contextProvider, bookingUseCaseProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceReviewsPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider's get returns at this call; whether that is a new
    // or a shared object depends on how the provider is set up.
    instance.context = contextProvider.get();
    instance.bookingUseCase = bookingUseCaseProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  public static void injectContext(
      ServiceReviewsPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectBookingUseCase(
      ServiceReviewsPresenter instance, Provider<BookingUseCase> bookingUseCaseProvider) {
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }

  public static void injectUserProfileUseCase(
      ServiceReviewsPresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
