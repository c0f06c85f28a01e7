/*
 * Creates VerifyUserPresenter instances for Dagger. get() calls the constructor with a Context
 * from contextProvider, then runs the members injector over the new object before returning it.
 * The injector fills the context and sessionRepository fields, overwriting what the constructor's
 * own injection set. create is a static shortcut to the constructor.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyUserPresenter_Factory implements Factory<VerifyUserPresenter> {
  private final MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public VerifyUserPresenter_Factory(
      MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert verifyUserPresenterMembersInjector != null;
    this.verifyUserPresenterMembersInjector = verifyUserPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyUserPresenter get() {
    // injectMembers returns the same instance it received, so the freshly built presenter is what
    // get() returns.
    return MembersInjectors.injectMembers(
        verifyUserPresenterMembersInjector, new VerifyUserPresenter(contextProvider.get()));
  }

  public static Factory<VerifyUserPresenter> create(
      MembersInjector<VerifyUserPresenter> verifyUserPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new VerifyUserPresenter_Factory(verifyUserPresenterMembersInjector, contextProvider);
  }
}
