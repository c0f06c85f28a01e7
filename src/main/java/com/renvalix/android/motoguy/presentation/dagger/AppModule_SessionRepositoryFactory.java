/*
 * Gives out the SessionRepository built by AppModule. get delegates to the module's provider
 * method each time and throws a NullPointerException with a fixed message if the method returns
 * null.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.data.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SessionRepositoryFactory implements Factory<SessionRepository> {
  private final AppModule module;

  public AppModule_SessionRepositoryFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionRepository get() {
    return Preconditions.checkNotNull(
        module.sessionRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor and returns the instance typed as
   * Factory<SessionRepository>.
   */
  public static Factory<SessionRepository> create(AppModule module) {
    return new AppModule_SessionRepositoryFactory(module);
  }

  /** Proxies {@link AppModule#sessionRepository()}. */
  public static SessionRepository proxySessionRepository(AppModule instance) {
    return instance.sessionRepository();
  }
}
