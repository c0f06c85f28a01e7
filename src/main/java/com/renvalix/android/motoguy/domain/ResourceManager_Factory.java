/*
 * Creates ResourceManager instances for dependency injection. get() builds one with the Context
 * from contextProvider, then runs the members injector on it, and each get() call builds a new
 * instance. The assert checks run only when Java assertions are enabled; otherwise null arguments
 * are stored unchecked and fail later in get().
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResourceManager_Factory implements Factory<ResourceManager> {
  private final MembersInjector<ResourceManager> resourceManagerMembersInjector;

  private final Provider<Context> contextProvider;

  public ResourceManager_Factory(
      MembersInjector<ResourceManager> resourceManagerMembersInjector,
      Provider<Context> contextProvider) {
    assert resourceManagerMembersInjector != null;
    this.resourceManagerMembersInjector = resourceManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceManager get() {
    return MembersInjectors.injectMembers(
        resourceManagerMembersInjector, new ResourceManager(contextProvider.get()));
  }

  public static Factory<ResourceManager> create(
      MembersInjector<ResourceManager> resourceManagerMembersInjector,
      Provider<Context> contextProvider) {
    return new ResourceManager_Factory(resourceManagerMembersInjector, contextProvider);
  }
}
