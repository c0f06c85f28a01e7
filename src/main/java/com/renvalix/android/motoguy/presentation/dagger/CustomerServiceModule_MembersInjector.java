/*
 * Injects a CustomerServiceModule by calling its feedbackRvAdapter method with a Context from the
 * stored provider. The static helper makes the same call for a given instance and provider.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServiceModule_MembersInjector implements MembersInjector<CustomerServiceModule> {
  private final Provider<Context> contextProvider;

  public CustomerServiceModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<CustomerServiceModule> create(Provider<Context> contextProvider) {
    return new CustomerServiceModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(CustomerServiceModule instance) {
    // A null target throws NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The module method only builds a new FeedbackRvAdapter from the Context, and the adapter is
    // not kept here.
    instance.feedbackRvAdapter(contextProvider.get());
  }

  public static void injectFeedbackRvAdapter(
      CustomerServiceModule instance, Provider<Context> contextProvider) {
    instance.feedbackRvAdapter(contextProvider.get());
  }
}
