/*
 * Supplies a VerifyPhoneActivity with its navigator, set through BaseActivity's injector, and with
 * its presenter, each taken from providers stored at construction.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.VerifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneActivity_MembersInjector
    implements MembersInjector<VerifyPhoneActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<VerifyPhonePresenter> presenterProvider;

  public VerifyPhoneActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<VerifyPhonePresenter> presenterProvider) {
    // Only evaluated when Java assertions are enabled; with them off, a null provider is accepted
    // here.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory matching the constructor's arguments.
   */
  public static MembersInjector<VerifyPhoneActivity> create(
      Provider<Navigator> navigatorProvider, Provider<VerifyPhonePresenter> presenterProvider) {
    return new VerifyPhoneActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VerifyPhoneActivity instance) {
    // Throws NullPointerException immediately for a null activity, before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    // A new get call happens on every injection; the scope of the provider decides whether the
    // presenter is shared.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Writes only the presenter field, leaving navigator untouched and skipping the null check.
   */
  public static void injectPresenter(
      VerifyPhoneActivity instance, Provider<VerifyPhonePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
