/*
 * Supplies NavigateMenuRvAdapter objects through Dagger's Factory interface by calling
 * ProfileModule.navigateMenuRvAdapter. That method takes no arguments, so the factory holds only
 * the module. Each get call runs the module method again.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.adapters.NavigateMenuRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_NavigateMenuRvAdapterFactory implements Factory<NavigateMenuRvAdapter> {
  private final ProfileModule module;

  public ProfileModule_NavigateMenuRvAdapterFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NavigateMenuRvAdapter get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.navigateMenuRvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigateMenuRvAdapter> create(ProfileModule module) {
    return new ProfileModule_NavigateMenuRvAdapterFactory(module);
  }

  public static NavigateMenuRvAdapter proxyNavigateMenuRvAdapter(ProfileModule instance) {
    return instance.navigateMenuRvAdapter();
  }
}
