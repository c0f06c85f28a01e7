/*
 * Builds AuthPresenter instances for Dagger. get constructs a presenter with a Context from the
 * provider, then runs the members injector to fill its injected fields before returning that same
 * instance. The constructor asserts that both arguments are non-null, and these checks only take
 * effect when assertions are enabled.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final MembersInjector<AuthPresenter> authPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public AuthPresenter_Factory(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert authPresenterMembersInjector != null;
    this.authPresenterMembersInjector = authPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPresenter get() {
    return MembersInjectors.injectMembers(
        authPresenterMembersInjector, new AuthPresenter(contextProvider.get()));
  }

  public static Factory<AuthPresenter> create(
      MembersInjector<AuthPresenter> authPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new AuthPresenter_Factory(authPresenterMembersInjector, contextProvider);
  }
}
