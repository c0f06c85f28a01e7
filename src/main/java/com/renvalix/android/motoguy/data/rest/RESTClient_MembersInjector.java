/*
 * Fills RESTClient's retrofitServerManager field from a Provider, either for a whole instance
 * through injectMembers or through the static single-field helper.
 */
package com.renvalix.android.motoguy.data.rest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RESTClient_MembersInjector implements MembersInjector<RESTClient> {
  private final Provider<RetrofitManager> retrofitServerManagerProvider;

  public RESTClient_MembersInjector(Provider<RetrofitManager> retrofitServerManagerProvider) {
    assert retrofitServerManagerProvider != null;
    this.retrofitServerManagerProvider = retrofitServerManagerProvider;
  }

  public static MembersInjector<RESTClient> create(
      Provider<RetrofitManager> retrofitServerManagerProvider) {
    return new RESTClient_MembersInjector(retrofitServerManagerProvider);
  }

  @Override
  public void injectMembers(RESTClient instance) {
    // Rejects a null target with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether instances share one RetrofitManager depends on
    // the provider's scope.
    instance.retrofitServerManager = retrofitServerManagerProvider.get();
  }

  /**
   * Performs no null check on instance, unlike injectMembers, so a null target fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectRetrofitServerManager(
      RESTClient instance, Provider<RetrofitManager> retrofitServerManagerProvider) {
    instance.retrofitServerManager = retrofitServerManagerProvider.get();
  }
}
