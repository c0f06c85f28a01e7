/*
 * Builds BookingPresenter instances for Dagger. Each get() constructs a presenter from the Context
 * the provider currently supplies, then runs the stored members injector on it, so the presenter
 * is returned with its fields already filled. The static create() method pairs an injector with a
 * context provider and returns them as a Factory.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookingPresenter_Factory implements Factory<BookingPresenter> {
  private final MembersInjector<BookingPresenter> bookingPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public BookingPresenter_Factory(
      MembersInjector<BookingPresenter> bookingPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert bookingPresenterMembersInjector != null;
    this.bookingPresenterMembersInjector = bookingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingPresenter get() {
    // The presenter is constructed first and injected afterwards, so fields set by the injector
    // are not yet filled while its constructor runs.
    return MembersInjectors.injectMembers(
        bookingPresenterMembersInjector, new BookingPresenter(contextProvider.get()));
  }

  public static Factory<BookingPresenter> create(
      MembersInjector<BookingPresenter> bookingPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new BookingPresenter_Factory(bookingPresenterMembersInjector, contextProvider);
  }
}
