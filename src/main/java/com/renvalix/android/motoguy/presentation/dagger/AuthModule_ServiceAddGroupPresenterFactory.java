/*
 * Produces ServiceAddGroupPresenter for the graph. get asks the context provider for a Context,
 * passes it to AuthModule's provider method and rejects a null result. No presenter is stored
 * here, so one presenter per component holds only if the component caches this factory's output.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.ServiceAddGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ServiceAddGroupPresenterFactory implements Factory<ServiceAddGroupPresenter> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public AuthModule_ServiceAddGroupPresenterFactory(
      AuthModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceAddGroupPresenter get() {
    return Preconditions.checkNotNull(
        module.serviceAddGroupPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceAddGroupPresenter> create(
      AuthModule module, Provider<Context> contextProvider) {
    return new AuthModule_ServiceAddGroupPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link AuthModule#serviceAddGroupPresenter(Context)}. */
  public static ServiceAddGroupPresenter proxyServiceAddGroupPresenter(
      AuthModule instance, Context context) {
    // Takes the Context directly instead of through a provider and returns whatever the module
    // gives, null included.
    return instance.serviceAddGroupPresenter(context);
  }
}
