/*
 * Dagger Factory producing a RetrofitManager through NetworkModule.retrofitManager, fed with the
 * Context from contextProvider. get() repeats the module call every time, so nothing here caches
 * the manager. proxyRetrofitManager makes the same call with a caller-given Context and skips the
 * null check.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_RetrofitManagerFactory
    implements Factory<RetrofitManager> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_RetrofitManagerFactory(
      NetworkModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitManager get() {
    // A null from the module method is turned into a NullPointerException with the fixed message
    // instead of being passed on to whatever depends on the manager.
    return Preconditions.checkNotNull(
        module.retrofitManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitManager> create(
      NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_RetrofitManagerFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#retrofitManager(Context)}. */
  public static RetrofitManager proxyRetrofitManager(
      NetworkModule instance,
      Context context) {
    return instance.retrofitManager(context);
  }
}
