/*
 * Supplies NavigationMenuPresenter instances to the injection graph. It constructs one with a
 * provided Context, then hands it to the members injector, which sets its @Inject fields.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationMenuPresenter_Factory implements Factory<NavigationMenuPresenter> {
  private final MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector;
  private final Provider<Context> contextProvider;

  public NavigationMenuPresenter_Factory(
      MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only check when Java assertions are enabled; otherwise null providers are
    // stored without complaint.
    assert navigationMenuPresenterMembersInjector != null;
    this.navigationMenuPresenterMembersInjector = navigationMenuPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationMenuPresenter get() {
    // The constructor runs first, so any field values set there are replaced by the injector's
    // values afterwards.
    return MembersInjectors.injectMembers(
        navigationMenuPresenterMembersInjector, new NavigationMenuPresenter(contextProvider.get()));
  }

  /**
   * Static entry point that wraps both providers without calling either; no presenter exists until
   * get() is called.
   */
  public static Factory<NavigationMenuPresenter> create(
      MembersInjector<NavigationMenuPresenter> navigationMenuPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new NavigationMenuPresenter_Factory(
        navigationMenuPresenterMembersInjector, contextProvider);
  }
}
