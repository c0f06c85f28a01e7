/*
 * Hands out the ResourceManager that AppModule builds, asking the module again on each get. Any
 * single-instance behaviour has to come from how the component wraps this factory.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.domain.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ResourceManagerFactory implements Factory<ResourceManager> {
  private final AppModule module;

  public AppModule_ResourceManagerFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourceManager get() {
    return Preconditions.checkNotNull(
        module.resourceManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceManager> create(AppModule module) {
    return new AppModule_ResourceManagerFactory(module);
  }

  /** Proxies {@link AppModule#resourceManager()}. */
  public static ResourceManager proxyResourceManager(AppModule instance) {
    // The proxy calls the module directly and skips the null check that get applies.
    return instance.resourceManager();
  }
}
