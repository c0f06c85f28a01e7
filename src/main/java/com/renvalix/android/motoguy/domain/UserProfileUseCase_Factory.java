/*
 * Builds UserProfileUseCase instances for Dagger. Each get call constructs a new use case from the
 * Context the provider currently supplies, then passes it to the members injector so its injected
 * fields are filled before it is returned. The static create method only wraps the constructor
 * behind a factory-typed signature.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserProfileUseCase_Factory implements Factory<UserProfileUseCase> {
  private final MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  public UserProfileUseCase_Factory(
      MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null arguments are stored
    // as given.
    assert userProfileUseCaseMembersInjector != null;
    this.userProfileUseCaseMembersInjector = userProfileUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfileUseCase get() {
    return MembersInjectors.injectMembers(
        userProfileUseCaseMembersInjector, new UserProfileUseCase(contextProvider.get()));
  }

  public static Factory<UserProfileUseCase> create(
      MembersInjector<UserProfileUseCase> userProfileUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    return new UserProfileUseCase_Factory(userProfileUseCaseMembersInjector, contextProvider);
  }
}
