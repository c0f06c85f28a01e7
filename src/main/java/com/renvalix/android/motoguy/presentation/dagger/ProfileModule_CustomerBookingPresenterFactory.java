/*
 * Dagger Factory for BookingPresenter: get() resolves a Context from its provider and passes it to
 * ProfileModule.customerBookingPresenter, rejecting a null result. create wraps the constructor,
 * and proxyCustomerBookingPresenter calls the module with a caller-given Context and no null
 * check.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_CustomerBookingPresenterFactory
    implements Factory<BookingPresenter> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_CustomerBookingPresenterFactory(
      ProfileModule module,
      Provider<Context> contextProvider) {
    // The asserts only run with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingPresenter get() {
    // The Context is fetched on each call, so nothing here caches the presenter.
    return Preconditions.checkNotNull(
        module.customerBookingPresenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingPresenter> create(
      ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_CustomerBookingPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link ProfileModule#customerBookingPresenter(Context)}. */
  public static BookingPresenter proxyCustomerBookingPresenter(
      ProfileModule instance,
      Context context) {
    return instance.customerBookingPresenter(context);
  }
}
