/*
 * Supplies LocationChoosingContract.UseCase by calling the module's provideLocationChoosingUseCase
 * on each get(). That method builds a LocationChoosingUseCase around the module's Activity.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationChoosingModule_ProvideLocationChoosingUseCaseFactory
    implements Factory<LocationChoosingContract.UseCase> {
  private final LocationChoosingModule module;

  /**
   * The assert rejects a null module only when Java assertions are enabled.
   */
  public LocationChoosingModule_ProvideLocationChoosingUseCaseFactory(
      LocationChoosingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationChoosingContract.UseCase get() {
    return Preconditions.checkNotNull(
        module.provideLocationChoosingUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationChoosingContract.UseCase> create(
      LocationChoosingModule module) {
    return new LocationChoosingModule_ProvideLocationChoosingUseCaseFactory(module);
  }

  /**
   * Calls the module method directly, with no null check.
   */
  public static LocationChoosingContract.UseCase proxyProvideLocationChoosingUseCase(
      LocationChoosingModule instance) {
    return instance.provideLocationChoosingUseCase();
  }
}
