/*
 * Builds a PhoneAndTokenSource by taking an InputStream from its provider and passing it to
 * FirebaseAuthorizingTestModule.provideTestSource. That method wraps the stream with the builder's
 * default entry creator.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.tools.autorizing.PhoneAndTokenSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.InputStream;

import javax.inject.Provider;

public final class FirebaseAuthorizingTestModule_ProvideTestSourceFactory
    implements Factory<PhoneAndTokenSource> {
  private final FirebaseAuthorizingTestModule module;
  private final Provider<InputStream> inputStreamProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled.
   */
  public FirebaseAuthorizingTestModule_ProvideTestSourceFactory(
      FirebaseAuthorizingTestModule module, Provider<InputStream> inputStreamProvider) {
    assert module != null;
    this.module = module;
    assert inputStreamProvider != null;
    this.inputStreamProvider = inputStreamProvider;
  }

  /**
   * Every get() asks for a new stream and builds a new source, so keeping one source per
   * AuthorizeTestScope depends on a caching wrapper around this object. A null source raises
   * NullPointerException.
   */
  @Override
  public PhoneAndTokenSource get() {
    return Preconditions.checkNotNull(
        module.provideTestSource(inputStreamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneAndTokenSource> create(
      FirebaseAuthorizingTestModule module, Provider<InputStream> inputStreamProvider) {
    return new FirebaseAuthorizingTestModule_ProvideTestSourceFactory(module, inputStreamProvider);
  }

  /**
   * Builds a source from a given stream, with no provider and no null check.
   */
  public static PhoneAndTokenSource proxyProvideTestSource(
      FirebaseAuthorizingTestModule instance, InputStream inputStream) {
    return instance.provideTestSource(inputStream);
  }
}
