/*
 * Injects a StartActivity. Its navigator comes from BaseActivity's injector and its presenter is
 * read from the presenter provider, both providers being held from construction.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.StartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<StartPresenter> presenterProvider;

  public StartActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<StartPresenter> presenterProvider) {
    // These checks are active only with VM assertions enabled; otherwise a null provider is kept
    // and fails on first use.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static MembersInjector<StartActivity> create(
      Provider<Navigator> navigatorProvider, Provider<StartPresenter> presenterProvider) {
    return new StartActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Rejects a null target up front, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    // The provider is queried once per injectMembers call; the instance it returns depends on how
    // it is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Presenter-only variant without the null check that injectMembers performs.
   */
  public static void injectPresenter(
      StartActivity instance, Provider<StartPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
