/*
 * Supplies ServiceAddGroupPresenter instances on request: get() builds a presenter from a Context
 * taken from contextProvider, then runs the members injector on it so its injected fields are
 * filled before it is returned, and create() is a static shortcut to the constructor.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceAddGroupPresenter_Factory implements Factory<ServiceAddGroupPresenter> {
  private final MembersInjector<ServiceAddGroupPresenter>
      serviceAddGroupPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ServiceAddGroupPresenter_Factory(
      MembersInjector<ServiceAddGroupPresenter> serviceAddGroupPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Asserts only run when the JVM has assertions enabled; otherwise a null argument is stored
    // and fails later inside get().
    assert serviceAddGroupPresenterMembersInjector != null;
    this.serviceAddGroupPresenterMembersInjector = serviceAddGroupPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceAddGroupPresenter get() {
    return MembersInjectors.injectMembers(
        serviceAddGroupPresenterMembersInjector, new ServiceAddGroupPresenter(contextProvider.get()));
  }

  public static Factory<ServiceAddGroupPresenter> create(
      MembersInjector<ServiceAddGroupPresenter> serviceAddGroupPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ServiceAddGroupPresenter_Factory(
        serviceAddGroupPresenterMembersInjector, contextProvider);
  }
}
