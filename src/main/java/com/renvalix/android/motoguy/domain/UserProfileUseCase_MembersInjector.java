/*
 * Fills the REST client and user repository fields of an existing UserProfileUseCase by taking one
 * value from each provider. injectMembers sets both fields in one call. The two static inject
 * methods each set a single field from a provider the caller passes in. The fields are assigned
 * directly, so they must be visible within this package.
 */
package com.renvalix.android.motoguy.domain;

import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileUseCase_MembersInjector
    implements MembersInjector<UserProfileUseCase> {
  private final Provider<RESTClient> restClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserProfileUseCase_MembersInjector(
      Provider<RESTClient> restClientProvider, Provider<UserRepository> userRepositoryProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<UserProfileUseCase> create(
      Provider<RESTClient> restClientProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserProfileUseCase_MembersInjector(restClientProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(UserProfileUseCase instance) {
    // Fails with a NullPointerException before any provider is called, rather than on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restClient = restClientProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null.
   */
  public static void injectRestClient(
      UserProfileUseCase instance, Provider<RESTClient> restClientProvider) {
    instance.restClient = restClientProvider.get();
  }

  public static void injectUserRepository(
      UserProfileUseCase instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
