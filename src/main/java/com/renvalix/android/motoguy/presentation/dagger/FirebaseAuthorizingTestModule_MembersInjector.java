/*
 * Injects a FirebaseAuthorizingTestModule by calling getAssetInputStream and then
 * provideTestSource, with values read from three providers. The static helpers make either call
 * alone.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import java.io.InputStream;

import javax.inject.Provider;

public final class FirebaseAuthorizingTestModule_MembersInjector
    implements MembersInjector<FirebaseAuthorizingTestModule> {
  private final Provider<Context> contextProvider;
  private final Provider<String> endPointProvider;
  private final Provider<InputStream> inputStreamProvider;

  public FirebaseAuthorizingTestModule_MembersInjector(
      Provider<Context> contextProvider,
      Provider<String> endPointProvider,
      Provider<InputStream> inputStreamProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert endPointProvider != null;
    this.endPointProvider = endPointProvider;
    assert inputStreamProvider != null;
    this.inputStreamProvider = inputStreamProvider;
  }

  public static MembersInjector<FirebaseAuthorizingTestModule> create(
      Provider<Context> contextProvider,
      Provider<String> endPointProvider,
      Provider<InputStream> inputStreamProvider) {
    return new FirebaseAuthorizingTestModule_MembersInjector(
        contextProvider, endPointProvider, inputStreamProvider);
  }

  @Override
  public void injectMembers(FirebaseAuthorizingTestModule instance) {
    // A null target throws NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This opens the asset at the provided endPoint and drops the returned stream. A missing asset
    // fails here with a RuntimeException, so the next line does not run.
    instance.getAssetInputStream(contextProvider.get(), endPointProvider.get());
    // The stream passed here comes from inputStreamProvider, not from the call above, and the
    // PhoneAndTokenSource built from it is not kept.
    instance.provideTestSource(inputStreamProvider.get());
  }

  /**
   * Opens the asset for the given instance only, without building a source.
   */
  public static void injectGetAssetInputStream(
      FirebaseAuthorizingTestModule instance,
      Provider<Context> contextProvider,
      Provider<String> endPointProvider) {
    instance.getAssetInputStream(contextProvider.get(), endPointProvider.get());
  }

  /**
   * Builds a source for the given instance only, using one stream from the provider.
   */
  public static void injectProvideTestSource(
      FirebaseAuthorizingTestModule instance, Provider<InputStream> inputStreamProvider) {
    instance.provideTestSource(inputStreamProvider.get());
  }
}
