/*
 * Supplies ServicesDataPresenter objects through Dagger's Factory interface by giving
 * ProfileModule.userMapPresenter a Context from contextProvider. The binding is keyed by the
 * ServicesDataPresenter return type, not by the method name. Each get call runs the module method
 * again with a freshly provided Context.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.ServicesDataPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_UserMapPresenterFactory implements Factory<ServicesDataPresenter> {
  private final ProfileModule module;

  // The provider is consulted only inside get, never in the constructor.
  private final Provider<Context> contextProvider;

  public ProfileModule_UserMapPresenterFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicesDataPresenter get() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.userMapPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicesDataPresenter> create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_UserMapPresenterFactory(module, contextProvider);
  }

  // Calls the module with a Context from the caller, skipping the provider and the null check.
  public static ServicesDataPresenter proxyUserMapPresenter(ProfileModule instance,
      Context context) {
    return instance.userMapPresenter(context);
  }
}
