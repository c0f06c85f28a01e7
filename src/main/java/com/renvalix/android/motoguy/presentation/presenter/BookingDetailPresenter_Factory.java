/*
 * Creates BookingDetailPresenter instances for Dagger. get constructs the presenter with a Context
 * from the provider, then passes it to the members injector, which sets its injected context field
 * through its own provider, and returns that same instance. The constructor asserts non-null
 * arguments, and these checks only take effect when assertions are enabled.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookingDetailPresenter_Factory implements Factory<BookingDetailPresenter> {
  private final MembersInjector<BookingDetailPresenter> bookingDetailPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public BookingDetailPresenter_Factory(
      MembersInjector<BookingDetailPresenter> bookingDetailPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert bookingDetailPresenterMembersInjector != null;
    this.bookingDetailPresenterMembersInjector = bookingDetailPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingDetailPresenter get() {
    return MembersInjectors.injectMembers(
        bookingDetailPresenterMembersInjector, new BookingDetailPresenter(contextProvider.get()));
  }

  public static Factory<BookingDetailPresenter> create(
      MembersInjector<BookingDetailPresenter> bookingDetailPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new BookingDetailPresenter_Factory(
        bookingDetailPresenterMembersInjector, contextProvider);
  }
}
