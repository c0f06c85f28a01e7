/*
 * Calls SplashModule.splashPresenter on a given module instance with a Context from
 * contextProvider. Both injectMembers and the static injectSplashPresenter make this one call and
 * ignore the result. The provider is asked for a Context once per call.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashModule_MembersInjector implements MembersInjector<SplashModule> {
  private final Provider<Context> contextProvider;

  public SplashModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SplashModule> create(Provider<Context> contextProvider) {
    return new SplashModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SplashModule instance) {
    // A null module fails here with an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The returned SplashPresenter is discarded here; only the call itself takes place.
    instance.splashPresenter(contextProvider.get());
  }

  // Has no null check, so a null instance fails as a plain NullPointerException at the call.
  public static void injectSplashPresenter(SplashModule instance,
      Provider<Context> contextProvider) {
    instance.splashPresenter(contextProvider.get());
  }
}
