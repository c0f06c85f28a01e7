/*
 * Supplies LocationChoosingContract.Presenter by calling the module's
 * provideLocationChoosingPresenter on each get(). That method builds a LocationChoosingPresenter
 * with no arguments.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationChoosingModule_ProvideLocationChoosingPresenterFactory
    implements Factory<LocationChoosingContract.Presenter> {
  private final LocationChoosingModule module;

  /**
   * The assert rejects a null module only when Java assertions are enabled.
   */
  public LocationChoosingModule_ProvideLocationChoosingPresenterFactory(
      LocationChoosingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationChoosingContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideLocationChoosingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationChoosingContract.Presenter> create(
      LocationChoosingModule module) {
    return new LocationChoosingModule_ProvideLocationChoosingPresenterFactory(module);
  }

  /**
   * Calls the module method directly, with no null check.
   */
  public static LocationChoosingContract.Presenter proxyProvideLocationChoosingPresenter(
      LocationChoosingModule instance) {
    return instance.provideLocationChoosingPresenter();
  }
}
