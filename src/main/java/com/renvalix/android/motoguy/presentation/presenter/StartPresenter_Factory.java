/*
 * Builds StartPresenter instances for Dagger. get() calls the constructor with a Context taken
 * from contextProvider, then passes the new object through the members injector so its @Inject
 * fields are set after the constructor has run, and returns it. create is a static shortcut to the
 * constructor.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final MembersInjector<StartPresenter> startPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public StartPresenter_Factory(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails at the first get().
    assert startPresenterMembersInjector != null;
    this.startPresenterMembersInjector = startPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StartPresenter get() {
    return MembersInjectors.injectMembers(
        startPresenterMembersInjector, new StartPresenter(contextProvider.get()));
  }

  public static Factory<StartPresenter> create(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new StartPresenter_Factory(startPresenterMembersInjector, contextProvider);
  }
}
