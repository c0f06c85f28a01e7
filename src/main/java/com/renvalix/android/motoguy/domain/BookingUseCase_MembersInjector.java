/*
 * Fills BookingUseCase's restClient and userRepository fields from two providers. A new value is
 * fetched from each provider on every injection. The static helpers set a single field each.
 */
package com.renvalix.android.motoguy.domain;

import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.data.rest.RESTClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingUseCase_MembersInjector implements MembersInjector<BookingUseCase> {
  private final Provider<RESTClient> restClientProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public BookingUseCase_MembersInjector(
      Provider<RESTClient> restClientProvider, Provider<UserRepository> userRepositoryProvider) {
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BookingUseCase> create(
      Provider<RESTClient> restClientProvider, Provider<UserRepository> userRepositoryProvider) {
    return new BookingUseCase_MembersInjector(restClientProvider, userRepositoryProvider);
  }

  /**
   * Sets both fields from their providers. A null instance is rejected with NullPointerException
   * before any provider is called.
   */
  @Override
  public void injectMembers(BookingUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.restClient = restClientProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only restClient. Unlike injectMembers, it does no null check on the instance.
   */
  public static void injectRestClient(
      BookingUseCase instance, Provider<RESTClient> restClientProvider) {
    instance.restClient = restClientProvider.get();
  }

  public static void injectUserRepository(
      BookingUseCase instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
