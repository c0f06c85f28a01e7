/*
 * Dagger members injector for CustomerProfileEditActivity. It holds two providers and, for a
 * non-null activity, sets the base class's navigator through the base injector and then sets the
 * presenter from its provider.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerProfileEditActivity_MembersInjector
    implements MembersInjector<CustomerProfileEditActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CustomerProfilePresenter> presenterProvider;

  public CustomerProfileEditActivity_MembersInjector(
      Provider<Navigator> navigatorProvider, Provider<CustomerProfilePresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerProfileEditActivity> create(
      Provider<Navigator> navigatorProvider, Provider<CustomerProfilePresenter> presenterProvider) {
    return new CustomerProfileEditActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CustomerProfileEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The base class's navigator is set first, then this class's presenter.
      BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
      instance.presenter = presenterProvider.get();
    }
  }

  /**
   * Sets only the presenter and leaves the navigator as it is.
   */
  public static void injectPresenter(
      CustomerProfileEditActivity instance,
      Provider<CustomerProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
