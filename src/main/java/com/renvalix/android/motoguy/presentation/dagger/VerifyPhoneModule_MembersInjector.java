/*
 * Calls VerifyPhoneModule.verifyPhonePresenter on a given module instance with a Context from
 * contextProvider. Both injectMembers and the static injectVerifyPhonePresenter make this one call
 * and discard the result. The provider is asked for a Context once per call.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyPhoneModule_MembersInjector implements MembersInjector<VerifyPhoneModule> {
  private final Provider<Context> contextProvider;

  public VerifyPhoneModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<VerifyPhoneModule> create(Provider<Context> contextProvider) {
    return new VerifyPhoneModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneModule instance) {
    // A null module is rejected here with an explicit NullPointerException before any Context is
    // requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter this returns is not kept; only the call itself takes place.
    instance.verifyPhonePresenter(contextProvider.get());
  }

  // Has no null check, so a null instance fails as a plain NullPointerException at the call.
  public static void injectVerifyPhonePresenter(VerifyPhoneModule instance,
      Provider<Context> contextProvider) {
    instance.verifyPhonePresenter(contextProvider.get());
  }
}
