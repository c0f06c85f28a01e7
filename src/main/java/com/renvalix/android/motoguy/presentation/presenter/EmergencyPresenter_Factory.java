/*
 * Supplies a fresh EmergencyPresenter on every get(): it is built with a Context from the
 * provider, then passed to the members injector, which sets its @Inject fields before it is
 * returned. create() just packages the two dependencies into a factory.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmergencyPresenter_Factory implements Factory<EmergencyPresenter> {
  private final MembersInjector<EmergencyPresenter> emergencyPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public EmergencyPresenter_Factory(
      MembersInjector<EmergencyPresenter> emergencyPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled; otherwise a null argument shows up at the
    // first get().
    assert emergencyPresenterMembersInjector != null;
    this.emergencyPresenterMembersInjector = emergencyPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmergencyPresenter get() {
    return MembersInjectors.injectMembers(
        emergencyPresenterMembersInjector, new EmergencyPresenter(contextProvider.get()));
  }

  public static Factory<EmergencyPresenter> create(
      MembersInjector<EmergencyPresenter> emergencyPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new EmergencyPresenter_Factory(emergencyPresenterMembersInjector, contextProvider);
  }
}
