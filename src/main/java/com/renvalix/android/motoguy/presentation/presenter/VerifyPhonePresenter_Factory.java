/*
 * Creates VerifyPhonePresenter instances for Dagger. get() runs the constructor with a Context
 * from contextProvider, then passes the object to the members injector, which sets its @Inject
 * fields again after the constructor's own injection, and returns it. create is a static shortcut
 * to the constructor.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPhonePresenter_Factory implements Factory<VerifyPhonePresenter> {
  private final MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public VerifyPhonePresenter_Factory(
      MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert verifyPhonePresenterMembersInjector != null;
    this.verifyPhonePresenterMembersInjector = verifyPhonePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyPhonePresenter get() {
    // Each call builds a new presenter, so get() never hands the same instance to two callers.
    return MembersInjectors.injectMembers(
        verifyPhonePresenterMembersInjector, new VerifyPhonePresenter(contextProvider.get()));
  }

  public static Factory<VerifyPhonePresenter> create(
      MembersInjector<VerifyPhonePresenter> verifyPhonePresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new VerifyPhonePresenter_Factory(verifyPhonePresenterMembersInjector, contextProvider);
  }
}
