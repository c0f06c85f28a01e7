/*
 * Supplies PlacesRvAdapter objects through Dagger's Factory interface. On every get call it passes
 * a fresh Context from contextProvider into ProfileModule.placesRvAdapter.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.adapters.PlacesRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_PlacesRvAdapterFactory implements Factory<PlacesRvAdapter> {
  private final ProfileModule module;

  // The provider is queried inside get, not in the constructor, so a Context is resolved only when
  // an adapter is requested.
  private final Provider<Context> contextProvider;

  public ProfileModule_PlacesRvAdapterFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesRvAdapter get() {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // handing null back.
    return Preconditions.checkNotNull(
        module.placesRvAdapter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacesRvAdapter> create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_PlacesRvAdapterFactory(module, contextProvider);
  }

  // Reaches the same module method with a Context from the caller, bypassing both the provider and
  // the null check.
  public static PlacesRvAdapter proxyPlacesRvAdapter(ProfileModule instance, Context context) {
    return instance.placesRvAdapter(context);
  }
}
