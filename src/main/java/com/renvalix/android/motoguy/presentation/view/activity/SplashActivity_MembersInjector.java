/*
 * Fills the injectable fields of a SplashActivity from two providers given at construction. The
 * navigator inherited from BaseActivity is set through BaseActivity's injector, and the presenter
 * is written directly.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<SplashPresenter> presenterProvider) {
    // Java assert statements run only when assertions are enabled on the VM, so a null provider
    // usually gets through here and fails later at injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<Navigator> navigatorProvider, Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fails before any provider is touched, so a null activity never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    // Each injection asks the provider again, so whether activities share a presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the navigator; there is no null check, so a null instance
   * fails on the field write.
   */
  public static void injectPresenter(
      SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
