/*
 * Sets RESTInterceptor's userRepository and logManager fields from two Providers. injectMembers
 * checks the target for null and then assigns both fields. The two static helpers each assign a
 * single field, so a caller can inject one dependency without the other. Every assignment calls
 * the provider's get() afresh.
 */
package com.renvalix.android.motoguy.data.rest;

import com.renvalix.android.motoguy.data.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RESTInterceptor_MembersInjector implements MembersInjector<RESTInterceptor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ApiLogManager> logManagerProvider;

  /**
   * Stores both providers; the null asserts run only with Java assertions enabled, so otherwise a
   * null provider fails later, at injection time.
   */
  public RESTInterceptor_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiLogManager> logManagerProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert logManagerProvider != null;
    this.logManagerProvider = logManagerProvider;
  }

  public static MembersInjector<RESTInterceptor> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ApiLogManager> logManagerProvider) {
    return new RESTInterceptor_MembersInjector(userRepositoryProvider, logManagerProvider);
  }

  @Override
  public void injectMembers(RESTInterceptor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // userRepository is assigned before logManager; if the second provider's get() throws,
    // userRepository keeps its new value and logManager is left as it was.
    instance.userRepository = userRepositoryProvider.get();
    instance.logManager = logManagerProvider.get();
  }

  /**
   * Static helpers skip the null check on instance and set one field each.
   */
  public static void injectUserRepository(
      RESTInterceptor instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectLogManager(
      RESTInterceptor instance, Provider<ApiLogManager> logManagerProvider) {
    instance.logManager = logManagerProvider.get();
  }
}
