/*
 * Supplies NavigationMenuPresenter objects through Dagger's Factory interface by passing a Context
 * from contextProvider into ProfileModule.userHomePresenter. The binding is keyed by the
 * NavigationMenuPresenter return type, not by the method name. Each get call draws a new Context
 * and calls the module method again.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_UserHomePresenterFactory implements Factory<NavigationMenuPresenter> {
  private final ProfileModule module;

  // The provider is read lazily in get, so creating this factory does not resolve any Context.
  private final Provider<Context> contextProvider;

  public ProfileModule_UserHomePresenterFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationMenuPresenter get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.userHomePresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationMenuPresenter> create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_UserHomePresenterFactory(module, contextProvider);
  }

  // Calls the same module method with a Context from the caller, bypassing the provider and the
  // null check.
  public static NavigationMenuPresenter proxyUserHomePresenter(ProfileModule instance,
      Context context) {
    return instance.userHomePresenter(context);
  }
}
