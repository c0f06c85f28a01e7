/*
 * Supplies LocationChoosingContract.Navigator by calling the module's
 * provideLocationChoosingNavigator on each get(). The module holds the Activity that the navigator
 * is built around.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationChoosingModule_ProvideLocationChoosingNavigatorFactory
    implements Factory<LocationChoosingContract.Navigator> {
  private final LocationChoosingModule module;

  /**
   * The assert rejects a null module only when Java assertions are enabled.
   */
  public LocationChoosingModule_ProvideLocationChoosingNavigatorFactory(
      LocationChoosingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationChoosingContract.Navigator get() {
    return Preconditions.checkNotNull(
        module.provideLocationChoosingNavigator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationChoosingContract.Navigator> create(
      LocationChoosingModule module) {
    return new LocationChoosingModule_ProvideLocationChoosingNavigatorFactory(module);
  }

  /**
   * Calls the module method directly, with no null check.
   */
  public static LocationChoosingContract.Navigator proxyProvideLocationChoosingNavigator(
      LocationChoosingModule instance) {
    return instance.provideLocationChoosingNavigator();
  }
}
