/*
 * Dagger members injector that fills the sharedPrefsManager field of a SessionRepository from a
 * provider. injectMembers throws NullPointerException on a null instance. The static
 * injectSharedPrefsManager writes the field without that check.
 */
package com.renvalix.android.motoguy.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionRepository_MembersInjector
    implements MembersInjector<SessionRepository> {
  private final Provider<SharedPrefsManager> sharedPrefsManagerProvider;

  public SessionRepository_MembersInjector(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    assert sharedPrefsManagerProvider != null;
    this.sharedPrefsManagerProvider = sharedPrefsManagerProvider;
  }

  public static MembersInjector<SessionRepository> create(
      Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    return new SessionRepository_MembersInjector(sharedPrefsManagerProvider);
  }

  @Override
  public void injectMembers(SessionRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so whether instances share one manager depends on
    // how the provider is scoped.
    instance.sharedPrefsManager = sharedPrefsManagerProvider.get();
  }

  public static void injectSharedPrefsManager(
      SessionRepository instance, Provider<SharedPrefsManager> sharedPrefsManagerProvider) {
    instance.sharedPrefsManager = sharedPrefsManagerProvider.get();
  }
}
