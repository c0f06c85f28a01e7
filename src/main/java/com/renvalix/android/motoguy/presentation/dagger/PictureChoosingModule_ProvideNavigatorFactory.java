package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new navigator from the module on each get(); the weakly held activity is read at that
 * moment, not when the factory is made.
 */
public final class PictureChoosingModule_ProvideNavigatorFactory
    implements Factory<PictureChoosingContract.Navigator> {
  private final PictureChoosingModule module;

  public PictureChoosingModule_ProvideNavigatorFactory(PictureChoosingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PictureChoosingContract.Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureChoosingContract.Navigator> create(PictureChoosingModule module) {
    return new PictureChoosingModule_ProvideNavigatorFactory(module);
  }
}
