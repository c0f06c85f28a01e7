/*
 * Fills the presenter field of BookingConfirmStep from a Provider. The constructor and create wrap
 * the provider, and injectMembers sets the field on a given fragment after rejecting null.
 * injectPresenter does the same without that null check.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingConfirmStep_MembersInjector
    implements MembersInjector<BookingConfirmStep> {
  private final Provider<CreateBookingPresenter> presenterProvider;

  public BookingConfirmStep_MembersInjector(Provider<CreateBookingPresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookingConfirmStep> create(
      Provider<CreateBookingPresenter> presenterProvider) {
    return new BookingConfirmStep_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookingConfirmStep instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes a fresh provider call per injection; whether the presenter is shared depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BookingConfirmStep instance, Provider<CreateBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
