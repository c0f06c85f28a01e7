/*
 * Sets the injected restClient field of a ServiceUseCase from a RESTClient provider, either
 * through the MembersInjector interface or through the static injectRestClient helper. Each call
 * asks the provider again, so whether instances share one client depends on the provider.
 */
package com.renvalix.android.motoguy.domain;

import com.renvalix.android.motoguy.data.rest.RESTClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceUseCase_MembersInjector implements MembersInjector<ServiceUseCase> {
  private final Provider<RESTClient> restClientProvider;

  public ServiceUseCase_MembersInjector(Provider<RESTClient> restClientProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  public static MembersInjector<ServiceUseCase> create(Provider<RESTClient> restClientProvider) {
    return new ServiceUseCase_MembersInjector(restClientProvider);
  }

  @Override
  public void injectMembers(ServiceUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restClient = restClientProvider.get();
  }

  public static void injectRestClient(
      ServiceUseCase instance, Provider<RESTClient> restClientProvider) {
    // Unlike injectMembers, this has no explicit null check; a null instance fails with
    // NullPointerException at this field write.
    instance.restClient = restClientProvider.get();
  }
}
