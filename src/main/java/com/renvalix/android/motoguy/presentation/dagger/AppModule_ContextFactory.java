/*
 * Exposes AppModule.context as a Provider<Context>. A null result makes Preconditions.checkNotNull
 * throw a NullPointerException.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get calls AppModule.context again; this class holds only the module.
 */
public final class AppModule_ContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.context(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  /** Proxies {@link AppModule#context()}. */
  public static Context proxyContext(AppModule instance) {
    // Unlike get, this returns the module's value without the null check.
    return instance.context();
  }
}
