/*
 * Dagger Factory that builds an ImageUploadExecutor by passing the RetrofitManager from its
 * provider to NetworkModule.provideUploadExecutor on every get(). create wraps the constructor,
 * and proxyProvideUploadExecutor lets a caller invoke the module method directly with its own
 * manager, without the null check.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUploadExecutorFactory
    implements Factory<ImageUploadExecutor> {
  private final NetworkModule module;

  private final Provider<RetrofitManager> managerProvider;

  public NetworkModule_ProvideUploadExecutorFactory(
      NetworkModule module,
      Provider<RetrofitManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public ImageUploadExecutor get() {
    // The manager is resolved anew per call, and a null result from the module becomes a
    // NullPointerException carrying this message, because the module method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideUploadExecutor(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageUploadExecutor> create(
      NetworkModule module,
      Provider<RetrofitManager> managerProvider) {
    return new NetworkModule_ProvideUploadExecutorFactory(module, managerProvider);
  }

  /** Proxies {@link NetworkModule#provideUploadExecutor(RetrofitManager)}. */
  public static ImageUploadExecutor proxyProvideUploadExecutor(
      NetworkModule instance,
      RetrofitManager manager) {
    return instance.provideUploadExecutor(manager);
  }
}
