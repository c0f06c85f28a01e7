/*
 * Supplies ConnectionManager by reading a Context from its provider and passing it to
 * NetworkModule.connectionManager each time get() runs.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.domain.ConnectionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ConnectionManagerFactory implements Factory<ConnectionManager> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both asserts reject null arguments only when Java assertions are enabled.
   */
  public NetworkModule_ConnectionManagerFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionManager get() {
    return Preconditions.checkNotNull(
        module.connectionManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionManager> create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ConnectionManagerFactory(module, contextProvider);
  }

  /**
   * Builds one from an explicit Context, with no provider and no null check.
   */
  public static ConnectionManager proxyConnectionManager(NetworkModule instance, Context context) {
    return instance.connectionManager(context);
  }
}
