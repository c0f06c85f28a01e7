/*
 * Assigns AuthUseCase's restClient and sessionRepository from two Providers, either both at once
 * through injectMembers or one at a time through the static helpers, calling get() for every
 * assignment.
 */
package com.renvalix.android.motoguy.domain;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthUseCase_MembersInjector implements MembersInjector<AuthUseCase> {
  private final Provider<RESTClient> restClientProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Assertions guard the providers only when enabled at runtime; otherwise a null provider fails
   * on the first injection.
   */
  public AuthUseCase_MembersInjector(
      Provider<RESTClient> restClientProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<AuthUseCase> create(
      Provider<RESTClient> restClientProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AuthUseCase_MembersInjector(restClientProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthUseCase instance) {
    // Throws before touching any field, so a null target leaves no partial state.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // restClient is set before sessionRepository; an exception from the second provider leaves
    // restClient already replaced.
    instance.restClient = restClientProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
  }

  /**
   * Static helpers skip the null check on instance and set one field each.
   */
  public static void injectRestClient(
      AuthUseCase instance, Provider<RESTClient> restClientProvider) {
    instance.restClient = restClientProvider.get();
  }

  public static void injectSessionRepository(
      AuthUseCase instance, Provider<SessionRepository> sessionRepositoryProvider) {
    instance.sessionRepository = sessionRepositoryProvider.get();
  }
}
