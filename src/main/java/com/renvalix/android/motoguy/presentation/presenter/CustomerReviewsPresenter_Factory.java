/*
 * Creates a new CustomerReviewsPresenter on each get(): the constructor receives a Context from
 * the provider, and the members injector then sets the presenter's @Inject fields before it is
 * returned. The static create method only wraps the same two dependencies.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomerReviewsPresenter_Factory
    implements Factory<CustomerReviewsPresenter> {
  private final MembersInjector<CustomerReviewsPresenter> customerReviewsPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public CustomerReviewsPresenter_Factory(
      MembersInjector<CustomerReviewsPresenter> customerReviewsPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Runs only with Java assertions enabled; otherwise a null argument is stored and fails at the
    // first get().
    assert customerReviewsPresenterMembersInjector != null;
    this.customerReviewsPresenterMembersInjector = customerReviewsPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerReviewsPresenter get() {
    return MembersInjectors.injectMembers(
        customerReviewsPresenterMembersInjector, new CustomerReviewsPresenter(contextProvider.get()));
  }

  public static Factory<CustomerReviewsPresenter> create(
      MembersInjector<CustomerReviewsPresenter> customerReviewsPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new CustomerReviewsPresenter_Factory(customerReviewsPresenterMembersInjector, contextProvider);
  }
}
