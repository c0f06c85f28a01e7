/*
 * Supplies ServiceProfilePresenter instances: get() constructs one with a Context from
 * contextProvider and then runs the members injector, which sets its context and
 * userProfileUseCase fields, before returning it, and create() just calls the constructor.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceProfilePresenter_Factory implements Factory<ServiceProfilePresenter> {
  private final MembersInjector<ServiceProfilePresenter>
      serviceProfilePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ServiceProfilePresenter_Factory(
      MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert serviceProfilePresenterMembersInjector != null;
    this.serviceProfilePresenterMembersInjector = serviceProfilePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceProfilePresenter get() {
    // The constructor runs before this injector sets any field, and the injector then overwrites
    // context and userProfileUseCase with fresh provider values.
    return MembersInjectors.injectMembers(
        serviceProfilePresenterMembersInjector,
        new ServiceProfilePresenter(contextProvider.get()));
  }

  public static Factory<ServiceProfilePresenter> create(
      MembersInjector<ServiceProfilePresenter> serviceProfilePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ServiceProfilePresenter_Factory(
        serviceProfilePresenterMembersInjector, contextProvider);
  }
}
