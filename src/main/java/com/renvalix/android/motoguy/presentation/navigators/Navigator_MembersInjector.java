/*
 * Sets a Navigator's context field from a Context provider stored at creation. injectMembers
 * rejects a null instance; the static injectContext does the same assignment without that check.
 */
package com.renvalix.android.motoguy.presentation.navigators;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the context field of a Navigator from the provider.
 */
public final class Navigator_MembersInjector implements MembersInjector<Navigator> {
  private final Provider<Context> contextProvider;

  public Navigator_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<Navigator> create(Provider<Context> contextProvider) {
    return new Navigator_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(Navigator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may assign different contexts if the
    // provider returns new ones.
    instance.context = contextProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectContext(Navigator instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
