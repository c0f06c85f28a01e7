/*
 * Combines SplashModule with a Context provider to build SplashPresenter. On each get the context
 * is resolved first and passed into splashPresenter, and the presenter returned must not be null.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a Context from its provider and calls SplashModule.splashPresenter again.
 */
public final class SplashModule_SplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  public SplashModule_SplashPresenterFactory(
      SplashModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // The context provider is asked on every call, so a provider that yields new values gives each
    // presenter its own context.
    return Preconditions.checkNotNull(
        module.splashPresenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashPresenter> create(
      SplashModule module, Provider<Context> contextProvider) {
    return new SplashModule_SplashPresenterFactory(module, contextProvider);
  }
}
