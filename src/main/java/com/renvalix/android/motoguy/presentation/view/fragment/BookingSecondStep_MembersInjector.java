/*
 * Fills the presenter field of a BookingSecondStep from a provider of CreateBookingPresenter,
 * either through an injector made by create or through the static injectPresenter helper. Each
 * call asks the provider again, so the provider's binding decides whether the same presenter is
 * shared.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingSecondStep_MembersInjector implements MembersInjector<BookingSecondStep> {
  private final Provider<CreateBookingPresenter> presenterProvider;

  public BookingSecondStep_MembersInjector(Provider<CreateBookingPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled, so a null provider usually surfaces
    // later, at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingSecondStep> create(
      Provider<CreateBookingPresenter> presenterProvider) {
    return new BookingSecondStep_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookingSecondStep instance) {
    // A null instance fails at once rather than when the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BookingSecondStep instance, Provider<CreateBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
