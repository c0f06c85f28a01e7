/*
 * Sets the resourceManager field of a PlacesRvAdapter from a Provider, and asks the provider for a
 * value on each injection. The constructor and create only store the provider. injectMembers
 * refuses a null adapter with NullPointerException, while the static injectResourceManager assigns
 * the field with no null check.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import com.renvalix.android.motoguy.domain.ResourceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacesRvAdapter_MembersInjector
    implements MembersInjector<PlacesRvAdapter> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public PlacesRvAdapter_MembersInjector(Provider<ResourceManager> resourceManagerProvider) {
    // This check runs only when assertions are enabled in the JVM.
    assert resourceManagerProvider != null;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MembersInjector<PlacesRvAdapter> create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new PlacesRvAdapter_MembersInjector(resourceManagerProvider);
  }

  @Override
  public void injectMembers(PlacesRvAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.resourceManager = resourceManagerProvider.get();
  }

  public static void injectResourceManager(
      PlacesRvAdapter instance, Provider<ResourceManager> resourceManagerProvider) {
    instance.resourceManager = resourceManagerProvider.get();
  }
}
