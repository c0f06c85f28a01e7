/*
 * Dagger Factory that asks PermissionRequestModule for a PermissionRequestUseCase on every get()
 * and refuses a null result. Nothing in this class caches the value, so each get() calls the
 * module again; create only wraps the constructor.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PermissionRequestModule_ProvidePermissionUseCaseFactory
    implements Factory<PermissionRequestUseCase> {
  private final PermissionRequestModule module;

  public PermissionRequestModule_ProvidePermissionUseCaseFactory(PermissionRequestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PermissionRequestUseCase get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePermissionUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionRequestUseCase> create(PermissionRequestModule module) {
    return new PermissionRequestModule_ProvidePermissionUseCaseFactory(module);
  }
}
