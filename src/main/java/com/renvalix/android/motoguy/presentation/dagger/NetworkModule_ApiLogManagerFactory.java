/*
 * Supplies ApiLogManager by calling NetworkModule.apiLogManager, which needs no inputs, on every
 * get().
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.rest.ApiLogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ApiLogManagerFactory implements Factory<ApiLogManager> {
  private final NetworkModule module;

  public NetworkModule_ApiLogManagerFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiLogManager get() {
    return Preconditions.checkNotNull(
        module.apiLogManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiLogManager> create(NetworkModule module) {
    return new NetworkModule_ApiLogManagerFactory(module);
  }

  /**
   * Calls the module method directly, with no null check.
   */
  public static ApiLogManager proxyApiLogManager(NetworkModule instance) {
    return instance.apiLogManager();
  }
}
