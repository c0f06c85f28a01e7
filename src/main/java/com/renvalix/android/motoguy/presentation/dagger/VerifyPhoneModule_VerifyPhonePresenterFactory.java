/*
 * Supplies VerifyPhonePresenter objects through Dagger's Factory interface by passing a Context
 * from contextProvider into VerifyPhoneModule.verifyPhonePresenter. Each get call draws a Context
 * and calls the module method again. Any reuse of instances under the module's scope depends on
 * how Dagger wraps this factory, not on this class.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyPhoneModule_VerifyPhonePresenterFactory implements Factory<VerifyPhonePresenter> {
  private final VerifyPhoneModule module;

  // The provider is read only inside get, so building the factory does not resolve a Context.
  private final Provider<Context> contextProvider;

  public VerifyPhoneModule_VerifyPhonePresenterFactory(VerifyPhoneModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifyPhonePresenter get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null on.
    return Preconditions.checkNotNull(
        module.verifyPhonePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyPhonePresenter> create(VerifyPhoneModule module,
      Provider<Context> contextProvider) {
    return new VerifyPhoneModule_VerifyPhonePresenterFactory(module, contextProvider);
  }

  // Calls the module directly with a Context from the caller, bypassing the provider and the null
  // check.
  public static VerifyPhonePresenter proxyVerifyPhonePresenter(VerifyPhoneModule instance,
      Context context) {
    return instance.verifyPhonePresenter(context);
  }
}
