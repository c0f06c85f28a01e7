/*
 * Supplies CreateBookingPresenter by taking a Context from the provider and calling
 * BookingModule's method on every get, throwing a NullPointerException if that method returns
 * null. The class is named after the module method bookingPresenter, not after the type it
 * returns.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_BookingPresenterFactory implements Factory<CreateBookingPresenter> {
  private final BookingModule module;

  private final Provider<Context> contextProvider;

  public BookingModule_BookingPresenterFactory(
      BookingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateBookingPresenter get() {
    return Preconditions.checkNotNull(
        module.bookingPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateBookingPresenter> create(
      BookingModule module, Provider<Context> contextProvider) {
    return new BookingModule_BookingPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link BookingModule#bookingPresenter(Context)}. */
  public static CreateBookingPresenter proxyBookingPresenter(BookingModule instance, Context context) {
    // The proxy bypasses both the provider and the null check.
    return instance.bookingPresenter(context);
  }
}
