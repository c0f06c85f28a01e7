/*
 * Supplies GetLocationPresenter objects through Dagger's Factory interface by calling
 * ProfileModule.getLocationPresenter with a Context taken from contextProvider. Each get call asks
 * the provider for a Context and calls the module method again, so any reuse of instances depends
 * on the module or provider, not on this class.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_GetLocationPresenterFactory implements Factory<GetLocationPresenter> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_GetLocationPresenterFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLocationPresenter get() {
    // If the module method returns null, this throws a NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.getLocationPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetLocationPresenter> create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_GetLocationPresenterFactory(module, contextProvider);
  }

  // Calls the same module method with a Context from the caller, without the provider and without
  // the null check that get applies.
  public static GetLocationPresenter proxyGetLocationPresenter(ProfileModule instance,
      Context context) {
    return instance.getLocationPresenter(context);
  }
}
