/*
 * Sets the injected restClient field of a FeedbackUseCase from a RESTClient provider, either
 * through the MembersInjector interface or through the static injectRestClient helper. Each call
 * asks the provider again, so whether instances share one client depends on the provider.
 */
package com.renvalix.android.motoguy.domain;

import com.renvalix.android.motoguy.data.rest.RESTClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackUseCase_MembersInjector implements MembersInjector<FeedbackUseCase> {
  private final Provider<RESTClient> restClientProvider;

  public FeedbackUseCase_MembersInjector(Provider<RESTClient> restClientProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  public static MembersInjector<FeedbackUseCase> create(Provider<RESTClient> restClientProvider) {
    return new FeedbackUseCase_MembersInjector(restClientProvider);
  }

  @Override
  public void injectMembers(FeedbackUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restClient = restClientProvider.get();
  }

  public static void injectRestClient(
      FeedbackUseCase instance, Provider<RESTClient> restClientProvider) {
    // Unlike injectMembers, this has no explicit null check; a null instance fails with
    // NullPointerException at this field write.
    instance.restClient = restClientProvider.get();
  }
}
