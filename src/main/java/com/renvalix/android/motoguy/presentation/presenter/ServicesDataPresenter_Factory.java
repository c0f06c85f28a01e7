/*
 * Creates ServicesDataPresenter instances for Dagger. get builds one with a Context from the
 * provider, then runs the members injector over it, so context and serviceUseCase are set
 * afterwards. create wires the two providers into a new factory.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServicesDataPresenter_Factory implements Factory<ServicesDataPresenter> {
  private final MembersInjector<ServicesDataPresenter> servicesDataPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ServicesDataPresenter_Factory(
      MembersInjector<ServicesDataPresenter> servicesDataPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert servicesDataPresenterMembersInjector != null;
    this.servicesDataPresenterMembersInjector = servicesDataPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesDataPresenter get() {
    // A new presenter is built on every get; this factory keeps no instance of its own.
    return MembersInjectors.injectMembers(
        servicesDataPresenterMembersInjector, new ServicesDataPresenter(contextProvider.get()));
  }

  public static Factory<ServicesDataPresenter> create(
      MembersInjector<ServicesDataPresenter> servicesDataPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ServicesDataPresenter_Factory(servicesDataPresenterMembersInjector, contextProvider);
  }
}
