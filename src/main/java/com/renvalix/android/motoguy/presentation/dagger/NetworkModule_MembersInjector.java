/*
 * Implements Dagger's MembersInjector for NetworkModule: it holds a Context provider and a
 * RetrofitManager provider, and injectMembers calls four NetworkModule methods on the given
 * instance in a fixed order: connectionManager, retrofitManager, apiLogManager, then
 * provideUploadExecutor. The static inject methods each repeat one of those calls for a caller
 * that supplies its own instance and provider. None of the calls' return values are kept.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.data.rest.RetrofitManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkModule_MembersInjector
    implements MembersInjector<NetworkModule> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitManager> managerProvider;

  public NetworkModule_MembersInjector(
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null provider is stored
    // and the NullPointerException surfaces later, at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<NetworkModule> create(
      Provider<Context> contextProvider,
      Provider<RetrofitManager> managerProvider) {
    return new NetworkModule_MembersInjector(contextProvider, managerProvider);
  }

  @Override
  public void injectMembers(NetworkModule instance) {
    // A null instance is rejected before any provider is queried, so no Context or RetrofitManager
    // is resolved for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // contextProvider.get() runs once per call here and again on the next line; whether both calls
    // see the same Context depends on how that provider is scoped.
    instance.connectionManager(contextProvider.get());
    instance.retrofitManager(contextProvider.get());
    instance.apiLogManager();
    instance.provideUploadExecutor(managerProvider.get());
  }

  public static void injectConnectionManager(
      NetworkModule instance,
      Provider<Context> contextProvider) {
    instance.connectionManager(contextProvider.get());
  }

  public static void injectRetrofitManager(
      NetworkModule instance,
      Provider<Context> contextProvider) {
    instance.retrofitManager(contextProvider.get());
  }

  public static void injectApiLogManager(NetworkModule instance) {
    instance.apiLogManager();
  }

  public static void injectProvideUploadExecutor(
      NetworkModule instance,
      Provider<RetrofitManager> managerProvider) {
    instance.provideUploadExecutor(managerProvider.get());
  }
}
