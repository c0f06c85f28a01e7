/*
 * Sets the navigator and booking use-case fields of a CreateBookingPresenter that already exists,
 * taking one value from each Dagger Provider kept since construction. injectMembers fills both
 * fields, navigator first, while the two static helpers each fill one field from a provider passed
 * in at call time.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBookingPresenter_MembersInjector implements MembersInjector<CreateBookingPresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<BookingUseCase> bookingUseCaseProvider;

  public CreateBookingPresenter_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<BookingUseCase> bookingUseCaseProvider) {
    // These asserts run only when Java assertions are enabled; with them off, a null provider is
    // stored and fails later at its first get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert bookingUseCaseProvider != null;
    this.bookingUseCaseProvider = bookingUseCaseProvider;
  }

  public static MembersInjector<CreateBookingPresenter> create(
      Provider<Navigator> navigatorProvider,
      Provider<BookingUseCase> bookingUseCaseProvider) {
    return new CreateBookingPresenter_MembersInjector(navigatorProvider, bookingUseCaseProvider);
  }

  @Override
  public void injectMembers(CreateBookingPresenter instance) {
    // A null target is rejected before either provider is asked for a value, so neither get()
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }

  public static void injectNavigator(CreateBookingPresenter instance,
      Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectBookingUseCase(CreateBookingPresenter instance,
      Provider<BookingUseCase> bookingUseCaseProvider) {
    instance.bookingUseCase = bookingUseCaseProvider.get();
  }
}
