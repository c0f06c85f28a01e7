/*
 * Builds a CustomerProfilePresenter for Dagger in two steps: construct it with a Context from the
 * provider, then hand it to the members injector to fill its @Inject fields. Each get() makes a
 * new presenter; nothing is cached here.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerProfilePresenter_Factory implements Factory<CustomerProfilePresenter> {
  private final MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public CustomerProfilePresenter_Factory(
      MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert customerProfilePresenterMembersInjector != null;
    this.customerProfilePresenterMembersInjector = customerProfilePresenterMembersInjector;
    // Checked only with Java assertions enabled; otherwise a null provider surfaces at the first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerProfilePresenter get() {
    // Construction comes first, so the constructor body runs before the injector sets the fields.
    return MembersInjectors.injectMembers(
        customerProfilePresenterMembersInjector, new CustomerProfilePresenter(contextProvider.get()));
  }

  public static Factory<CustomerProfilePresenter> create(
      MembersInjector<CustomerProfilePresenter> customerProfilePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new CustomerProfilePresenter_Factory(
        customerProfilePresenterMembersInjector, contextProvider);
  }
}
