/*
 * Provides SharedPrefsManager from AppModule. Each get calls the module again, so whether callers
 * share one manager depends on the module method or on the component's scoping, not on this class.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.repository.SharedPrefsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SharedPrefsManagerFactory implements Factory<SharedPrefsManager> {
  private final AppModule module;

  public AppModule_SharedPrefsManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPrefsManager get() {
    // A null from the module becomes a NullPointerException here and never reaches the injected
    // field.
    return Preconditions.checkNotNull(
        module.sharedPrefsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPrefsManager> create(AppModule module) {
    return new AppModule_SharedPrefsManagerFactory(module);
  }

  /** Proxies {@link AppModule#sharedPrefsManager()}. */
  public static SharedPrefsManager proxySharedPrefsManager(AppModule instance) {
    return instance.sharedPrefsManager();
  }
}
