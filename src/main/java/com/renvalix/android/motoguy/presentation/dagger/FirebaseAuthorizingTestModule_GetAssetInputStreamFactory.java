/*
 * Supplies the named asset InputStream by taking a Context and the endPoint path from two
 * providers and passing both to FirebaseAuthorizingTestModule.getAssetInputStream.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.InputStream;

import javax.inject.Provider;

public final class FirebaseAuthorizingTestModule_GetAssetInputStreamFactory
    implements Factory<InputStream> {
  private final FirebaseAuthorizingTestModule module;
  private final Provider<Context> contextProvider;
  private final Provider<String> endPointProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled.
   */
  public FirebaseAuthorizingTestModule_GetAssetInputStreamFactory(
      FirebaseAuthorizingTestModule module,
      Provider<Context> contextProvider,
      Provider<String> endPointProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert endPointProvider != null;
    this.endPointProvider = endPointProvider;
  }

  /**
   * Each call opens a new stream on the asset. A failed open propagates as the module's
   * RuntimeException, and a null stream becomes a NullPointerException.
   */
  @Override
  public InputStream get() {
    return Preconditions.checkNotNull(
        module.getAssetInputStream(contextProvider.get(), endPointProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputStream> create(
      FirebaseAuthorizingTestModule module,
      Provider<Context> contextProvider,
      Provider<String> endPointProvider) {
    return new FirebaseAuthorizingTestModule_GetAssetInputStreamFactory(
        module, contextProvider, endPointProvider);
  }

  /**
   * Opens the stream for an explicit Context and path, with no null check on the result.
   */
  public static InputStream proxyGetAssetInputStream(
      FirebaseAuthorizingTestModule instance, Context context, String endPoint) {
    return instance.getAssetInputStream(context, endPoint);
  }
}
