/*
 * Fills the presenter field of a BookingFirstStep from a provider of CreateBookingPresenter,
 * either through an injector made by create or through the static injectPresenter helper. Each
 * call asks the provider again, so the provider's binding decides whether the same presenter comes
 * back.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingFirstStep_MembersInjector implements MembersInjector<BookingFirstStep> {
  private final Provider<CreateBookingPresenter> presenterProvider;

  public BookingFirstStep_MembersInjector(Provider<CreateBookingPresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled, so a null provider usually surfaces
    // later, at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingFirstStep> create(
      Provider<CreateBookingPresenter> presenterProvider) {
    return new BookingFirstStep_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookingFirstStep instance) {
    // A null instance fails at once with a NullPointerException rather than when the field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BookingFirstStep instance, Provider<CreateBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
