/*
 * Supplies ServicePaginator objects through Dagger's Factory interface by calling
 * ProfileModule.servicePaginator, which takes no arguments. The module method runs again on each
 * get.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.pagination.ServicePaginator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ServicePaginatorFactory implements Factory<ServicePaginator> {
  private final ProfileModule module;

  public ProfileModule_ServicePaginatorFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServicePaginator get() {
    // If the module returns null, this throws a NullPointerException with this message rather than
    // returning it.
    return Preconditions.checkNotNull(
        module.servicePaginator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicePaginator> create(ProfileModule module) {
    return new ProfileModule_ServicePaginatorFactory(module);
  }

  // Calls the module directly and returns whatever it gives back, null included.
  public static ServicePaginator proxyServicePaginator(ProfileModule instance) {
    return instance.servicePaginator();
  }
}
