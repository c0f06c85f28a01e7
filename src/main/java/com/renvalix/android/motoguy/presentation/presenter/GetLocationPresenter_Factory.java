/*
 * Creates GetLocationPresenter instances for Dagger. get() constructs a presenter with the
 * provided Context and then runs the members injector on it. That injector fills the presenter's
 * context field, which the constructor itself never assigns, so presenters built without it keep a
 * null context.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLocationPresenter_Factory implements Factory<GetLocationPresenter> {
  private final MembersInjector<GetLocationPresenter> getLocationPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public GetLocationPresenter_Factory(
      MembersInjector<GetLocationPresenter> getLocationPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert getLocationPresenterMembersInjector != null;
    this.getLocationPresenterMembersInjector = getLocationPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetLocationPresenter get() {
    // The order matters: the constructor runs first, then the injector writes the context field
    // that the location and permission code reads.
    return MembersInjectors.injectMembers(
        getLocationPresenterMembersInjector, new GetLocationPresenter(contextProvider.get()));
  }

  public static Factory<GetLocationPresenter> create(
      MembersInjector<GetLocationPresenter> getLocationPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new GetLocationPresenter_Factory(getLocationPresenterMembersInjector, contextProvider);
  }
}
