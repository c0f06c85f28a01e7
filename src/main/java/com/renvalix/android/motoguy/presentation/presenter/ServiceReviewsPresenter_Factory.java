/*
 * Builds ServiceReviewsPresenter instances for Dagger. get constructs one with a Context from the
 * provider, then hands it to the members injector so its injected fields are filled before it is
 * returned. The static create method wires the injector and the Context provider into a new
 * factory.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceReviewsPresenter_Factory implements Factory<ServiceReviewsPresenter> {
  private final MembersInjector<ServiceReviewsPresenter> serviceReviewsPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public ServiceReviewsPresenter_Factory(
      MembersInjector<ServiceReviewsPresenter> serviceReviewsPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert serviceReviewsPresenterMembersInjector != null;
    this.serviceReviewsPresenterMembersInjector = serviceReviewsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceReviewsPresenter get() {
    // The constructor runs first and field injection second, so the constructor cannot rely on any
    // field the injector sets.
    return MembersInjectors.injectMembers(
        serviceReviewsPresenterMembersInjector, new ServiceReviewsPresenter(contextProvider.get()));
  }

  public static Factory<ServiceReviewsPresenter> create(
      MembersInjector<ServiceReviewsPresenter> serviceReviewsPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new ServiceReviewsPresenter_Factory(
        serviceReviewsPresenterMembersInjector, contextProvider);
  }
}
