/*
 * Builds RESTClient instances for the dependency graph: get() constructs one from the provided
 * Context, runs the members injector on it, then returns it.
 */
package com.renvalix.android.motoguy.data.rest;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RESTClient_Factory implements Factory<RESTClient> {
  private final MembersInjector<RESTClient> rESTClientMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * Both dependencies are stored as given; the null asserts fire only when Java assertions are
   * enabled.
   */
  public RESTClient_Factory(
      MembersInjector<RESTClient> rESTClientMembersInjector, Provider<Context> contextProvider) {
    assert rESTClientMembersInjector != null;
    this.rESTClientMembersInjector = rESTClientMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RESTClient get() {
    // Each call builds a new instance, and injection runs after the constructor, so the
    // retrofitServerManager set inside the constructor is replaced by the injector's value.
    return MembersInjectors.injectMembers(
        rESTClientMembersInjector, new RESTClient(contextProvider.get()));
  }

  public static Factory<RESTClient> create(
      MembersInjector<RESTClient> rESTClientMembersInjector, Provider<Context> contextProvider) {
    return new RESTClient_Factory(rESTClientMembersInjector, contextProvider);
  }
}
