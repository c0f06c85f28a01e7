/*
 * Dagger Factory that returns the picture-choosing use case from
 * PictureChoosingModule.provideImageUseCase, calling the module anew on each get(). create only
 * wraps the constructor.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PictureChoosingModule_ProvideImageUseCaseFactory
    implements Factory<PictureChoosingContract.UseCase> {
  private final PictureChoosingModule module;

  public PictureChoosingModule_ProvideImageUseCaseFactory(PictureChoosingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PictureChoosingContract.UseCase get() {
    // The module may build the use case with a null Activity once the weak reference clears; that
    // null sits inside the use case, so this check still passes.
    return Preconditions.checkNotNull(
        module.provideImageUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PictureChoosingContract.UseCase> create(PictureChoosingModule module) {
    return new PictureChoosingModule_ProvideImageUseCaseFactory(module);
  }
}
