/*
 * Exposes AppModule.userRepository as a Provider. get fails with a NullPointerException if the
 * method returns null.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get calls AppModule.userRepository again; this class holds only the module.
 */
public final class AppModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  public AppModule_UserRepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRepository get() {
    // Any caching is left to whatever wraps this factory; called bare, each get builds a new
    // UserRepository through the module.
    return Preconditions.checkNotNull(
        module.userRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(AppModule module) {
    return new AppModule_UserRepositoryFactory(module);
  }

  /** Proxies {@link AppModule#userRepository()}. */
  public static UserRepository proxyUserRepository(AppModule instance) {
    // This skips the null check that get applies.
    return instance.userRepository();
  }
}
