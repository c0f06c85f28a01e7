/*
 * Sets ResourceManager's package-visible context field after the object exists. The Context
 * provider is stored once by create or the constructor, and each injectMembers or injectContext
 * call asks it again for a value. The value then replaces whatever ResourceManager's constructor
 * assigned.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the context field of a ResourceManager from the provider.
 */
public final class ResourceManager_MembersInjector implements MembersInjector<ResourceManager> {
  private final Provider<Context> contextProvider;

  public ResourceManager_MembersInjector(Provider<Context> contextProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ResourceManager> create(Provider<Context> contextProvider) {
    return new ResourceManager_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ResourceManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs after construction, so it overwrites the context the ResourceManager constructor
    // assigned.
    instance.context = contextProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectContext(ResourceManager instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
