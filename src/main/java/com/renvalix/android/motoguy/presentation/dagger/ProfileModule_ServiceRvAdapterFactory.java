/*
 * Supplies ServiceMenuRvAdapter objects through Dagger's Factory interface by calling the module's
 * no-argument serviceRvAdapter method on each get. The bound type is ServiceMenuRvAdapter, even
 * though the method name says serviceRvAdapter.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.adapters.ServiceMenuRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ServiceRvAdapterFactory implements Factory<ServiceMenuRvAdapter> {
  private final ProfileModule module;

  public ProfileModule_ServiceRvAdapterFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceMenuRvAdapter get() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.serviceRvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceMenuRvAdapter> create(ProfileModule module) {
    return new ProfileModule_ServiceRvAdapterFactory(module);
  }

  // Calls the module directly and skips the null check done in get.
  public static ServiceMenuRvAdapter proxyServiceRvAdapter(ProfileModule instance) {
    return instance.serviceRvAdapter();
  }
}
