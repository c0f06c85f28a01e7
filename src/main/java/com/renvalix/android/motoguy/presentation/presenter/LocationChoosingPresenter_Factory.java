/*
 * Creates LocationChoosingPresenter instances for Dagger. get() calls the no-argument constructor
 * and then runs the members injector on the new presenter. No providers are needed because the
 * constructor takes no arguments, and every get() call returns a new instance.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocationChoosingPresenter_Factory
    implements Factory<LocationChoosingPresenter> {
  private final MembersInjector<LocationChoosingPresenter>
      locationChoosingPresenterMembersInjector;

  public LocationChoosingPresenter_Factory(
      MembersInjector<LocationChoosingPresenter> locationChoosingPresenterMembersInjector) {
    assert locationChoosingPresenterMembersInjector != null;
    this.locationChoosingPresenterMembersInjector = locationChoosingPresenterMembersInjector;
  }

  @Override
  public LocationChoosingPresenter get() {
    // injectMembers returns the same instance it was given, so the presenter is returned after the
    // injector has run.
    return MembersInjectors.injectMembers(
        locationChoosingPresenterMembersInjector, new LocationChoosingPresenter());
  }

  public static Factory<LocationChoosingPresenter> create(
      MembersInjector<LocationChoosingPresenter> locationChoosingPresenterMembersInjector) {
    return new LocationChoosingPresenter_Factory(locationChoosingPresenterMembersInjector);
  }
}
