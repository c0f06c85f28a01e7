/*
 * Fills AddBookingActivity's injected fields from four Dagger providers. injectMembers first sets
 * the navigator through the BaseActivity injector, then takes one value from each presenter
 * provider. The static helpers set a single field each.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBookingActivity_MembersInjector
    implements MembersInjector<AddBookingActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<CustomerProfilePresenter> profilePresenterProvider;

  private final Provider<CreateBookingPresenter> presenterProvider;

  private final Provider<GetLocationPresenter> locationPresenterProvider;

  /**
   * The null checks are Java assertions, so they take effect only when assertions are enabled.
   */
  public AddBookingActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<CustomerProfilePresenter> profilePresenterProvider,
      Provider<CreateBookingPresenter> presenterProvider,
      Provider<GetLocationPresenter> locationPresenterProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert profilePresenterProvider != null;
    this.profilePresenterProvider = profilePresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;
  }

  public static MembersInjector<AddBookingActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<CustomerProfilePresenter> profilePresenterProvider,
      Provider<CreateBookingPresenter> presenterProvider,
      Provider<GetLocationPresenter> locationPresenterProvider) {
    return new AddBookingActivity_MembersInjector(navigatorProvider, profilePresenterProvider, presenterProvider, locationPresenterProvider);
  }

  /**
   * A null activity throws immediately. Otherwise each field gets whatever its provider returns on
   * this call.
   */
  @Override
  public void injectMembers(AddBookingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.profilePresenter = profilePresenterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.locationPresenter = locationPresenterProvider.get();
  }

  /**
   * Sets only the profile presenter. The two helpers below do the same for the other presenters.
   */
  public static void injectProfilePresenter(
      AddBookingActivity instance, Provider<CustomerProfilePresenter> profilePresenterProvider) {
    instance.profilePresenter = profilePresenterProvider.get();
  }

  public static void injectPresenter(
      AddBookingActivity instance, Provider<CreateBookingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationPresenter(
      AddBookingActivity instance, Provider<GetLocationPresenter> locationPresenterProvider) {
    instance.locationPresenter = locationPresenterProvider.get();
  }
}
