/*
 * Performs members injection on an AuthModule. Because the provider method carries @Inject,
 * injecting a module calls serviceAddGroupPresenter with a context from the provider and discards
 * the presenter it returns.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthModule_MembersInjector implements MembersInjector<AuthModule> {
  private final Provider<Context> contextProvider;

  public AuthModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AuthModule> create(Provider<Context> contextProvider) {
    return new AuthModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AuthModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceAddGroupPresenter(contextProvider.get());
  }

  /**
   * The static variant makes the same call but does not check the instance for null.
   */
  public static void injectServiceAddGroupPresenter(
      AuthModule instance, Provider<Context> contextProvider) {
    instance.serviceAddGroupPresenter(contextProvider.get());
  }
}
