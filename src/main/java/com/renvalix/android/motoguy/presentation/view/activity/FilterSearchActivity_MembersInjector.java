/*
 * Lets Dagger fill a FilterSearchActivity. injectMembers sets the base activity's navigator
 * through the base injector, then sets the StartPresenter field from the stored provider.
 * injectPresenter sets only the presenter, from a provider passed in.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterSearchActivity_MembersInjector implements MembersInjector<FilterSearchActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<StartPresenter> presenterProvider;

  public FilterSearchActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<StartPresenter> presenterProvider) {
    // This is checked only when assertions are enabled. Otherwise a null provider shows up later
    // as a failure in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FilterSearchActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<StartPresenter> presenterProvider) {
    return new FilterSearchActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FilterSearchActivity instance) {
    // A null activity is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);   instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FilterSearchActivity instance, Provider<StartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
