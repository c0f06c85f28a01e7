/*
 * Supplies Navigator instances to Dagger. Each call to get builds a new Navigator from the
 * provided Context and then runs the members injector on it, so its @Inject field is set again
 * after the constructor's own injection.
 */
package com.renvalix.android.motoguy.presentation.navigators;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Navigator_Factory implements Factory<Navigator> {
  private final MembersInjector<Navigator> navigatorMembersInjector;

  private final Provider<Context> contextProvider;

  public Navigator_Factory(
      MembersInjector<Navigator> navigatorMembersInjector, Provider<Context> contextProvider) {
    // These checks run only when Java assertions are enabled.
    assert navigatorMembersInjector != null;
    this.navigatorMembersInjector = navigatorMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    return MembersInjectors.injectMembers(
        navigatorMembersInjector, new Navigator(contextProvider.get()));
  }

  /**
   * Does the same as the constructor but returns the instance typed as the Factory interface.
   */
  public static Factory<Navigator> create(
      MembersInjector<Navigator> navigatorMembersInjector, Provider<Context> contextProvider) {
    return new Navigator_Factory(navigatorMembersInjector, contextProvider);
  }
}
