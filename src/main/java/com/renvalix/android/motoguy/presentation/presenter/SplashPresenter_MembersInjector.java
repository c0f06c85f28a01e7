/*
 * Injects the sessionRepository field of a SplashPresenter from its provider. injectMembers throws
 * on a null instance before touching the provider. injectSessionRepository sets the same field
 * from a provider passed in, without that check. create returns a new injector over the given
 * provider.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import com.renvalix.android.motoguy.data.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SplashPresenter_MembersInjector(Provider<SessionRepository> sessionRepositoryProvider) {
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SplashPresenter_MembersInjector(sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whatever the provider returns is stored as is.
    instance.sessionRepository = sessionRepositoryProvider.get();
  }

  public static void injectSessionRepository(
      SplashPresenter instance, Provider<SessionRepository> sessionRepositoryProvider) {
    instance.sessionRepository = sessionRepositoryProvider.get();
  }
}
