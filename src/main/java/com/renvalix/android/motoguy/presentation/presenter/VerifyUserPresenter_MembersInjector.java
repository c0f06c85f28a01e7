/*
 * Sets VerifyUserPresenter's context and sessionRepository fields from their providers.
 * injectMembers fills both in one call, taking a fresh value from each provider, and the static
 * methods each set one field.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyUserPresenter_MembersInjector implements MembersInjector<VerifyUserPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public VerifyUserPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // These asserts only run with JVM assertions enabled; without them a null provider is stored
    // and fails at the first injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<VerifyUserPresenter> create(
      Provider<Context> contextProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new VerifyUserPresenter_MembersInjector(contextProvider, sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(VerifyUserPresenter instance) {
    // A null instance is rejected before either provider is queried, so a failed call takes no
    // provider value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
  }

  public static void injectContext(
      VerifyUserPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectSessionRepository(
      VerifyUserPresenter instance, Provider<SessionRepository> sessionRepositoryProvider) {
    instance.sessionRepository = sessionRepositoryProvider.get();
  }
}
