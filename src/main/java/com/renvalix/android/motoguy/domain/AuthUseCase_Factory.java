/*
 * Creates AuthUseCase objects for the dependency graph: get() constructs one from the provided
 * Context, then applies the members injector to set its restClient and sessionRepository before
 * returning it.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthUseCase_Factory implements Factory<AuthUseCase> {
  private final MembersInjector<AuthUseCase> authUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  /**
   * The null asserts guard the two dependencies only when Java assertions are enabled.
   */
  public AuthUseCase_Factory(
      MembersInjector<AuthUseCase> authUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    assert authUseCaseMembersInjector != null;
    this.authUseCaseMembersInjector = authUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthUseCase get() {
    // Each get() makes a new AuthUseCase; its fields, already filled during construction by the
    // auth subcomponent, are then assigned again by the injector.
    return MembersInjectors.injectMembers(
        authUseCaseMembersInjector, new AuthUseCase(contextProvider.get()));
  }

  public static Factory<AuthUseCase> create(
      MembersInjector<AuthUseCase> authUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    return new AuthUseCase_Factory(authUseCaseMembersInjector, contextProvider);
  }
}
