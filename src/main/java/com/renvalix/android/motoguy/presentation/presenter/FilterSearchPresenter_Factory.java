/*
 * Creates FilterSearchPresenter instances for Dagger by constructing one with the provided Context
 * and then running the members injector on it. The context provider is queried once per get()
 * call, and every call returns a new presenter.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FilterSearchPresenter_Factory implements Factory<FilterSearchPresenter> {
  private final MembersInjector<FilterSearchPresenter> filterSearchPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public FilterSearchPresenter_Factory(
      MembersInjector<FilterSearchPresenter> filterSearchPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert filterSearchPresenterMembersInjector != null;
    this.filterSearchPresenterMembersInjector = filterSearchPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FilterSearchPresenter get() {
    // The constructor runs first, including the injection it starts itself. The members injector
    // then writes the navigator field, so the injector's value is the one that stays.
    return MembersInjectors.injectMembers(
        filterSearchPresenterMembersInjector, new FilterSearchPresenter(contextProvider.get()));
  }

  public static Factory<FilterSearchPresenter> create(
      MembersInjector<FilterSearchPresenter> filterSearchPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new FilterSearchPresenter_Factory(filterSearchPresenterMembersInjector, contextProvider);
  }
}
