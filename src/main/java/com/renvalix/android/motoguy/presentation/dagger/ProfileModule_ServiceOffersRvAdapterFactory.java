/*
 * Supplies ServiceEditProfileRvAdapter objects through Dagger's Factory interface by calling the
 * module's no-argument serviceOffersRvAdapter method on each get. The factory's type and the
 * module method's name differ, so look up bindings by type.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.adapters.ServiceEditProfileRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_ServiceOffersRvAdapterFactory implements Factory<ServiceEditProfileRvAdapter> {
  private final ProfileModule module;

  public ProfileModule_ServiceOffersRvAdapterFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceEditProfileRvAdapter get() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.serviceOffersRvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceEditProfileRvAdapter> create(ProfileModule module) {
    return new ProfileModule_ServiceOffersRvAdapterFactory(module);
  }

  // Calls the module directly, without the null check that get performs.
  public static ServiceEditProfileRvAdapter proxyServiceOffersRvAdapter(ProfileModule instance) {
    return instance.serviceOffersRvAdapter();
  }
}
