/*
 * Sets FilterSearchPresenter's navigator field from a provider stored at construction.
 * injectMembers rejects a null instance with a clear message. The static helper writes the field
 * from a caller-supplied provider with no null check.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSearchPresenter_MembersInjector
    implements MembersInjector<FilterSearchPresenter> {
  private final Provider<Navigator> navigatorProvider;

  public FilterSearchPresenter_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<FilterSearchPresenter> create(
      Provider<Navigator> navigatorProvider) {
    return new FilterSearchPresenter_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(FilterSearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each call means the navigator's sharing follows the provider's scope.
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      FilterSearchPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
