/*
 * Fills the injectable fields of an EmergencyRequestActivity for Dagger. Four providers are passed
 * in through create or the constructor and kept. injectMembers asks each one for a value and
 * writes it into the activity: first the navigator, through the base activity's injector, then the
 * location, emergency and customer profile presenters. Each static inject method sets one
 * presenter field from a provider passed in, and needs no instance of this class.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;
import com.renvalix.android.motoguy.presentation.presenter.EmergencyPresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmergencyRequestActivity_MembersInjector implements MembersInjector<EmergencyRequestActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GetLocationPresenter> locationPresenterProvider;

  private final Provider<EmergencyPresenter> emergencyPresenterProvider;

  private final Provider<CustomerProfilePresenter> presenterProvider;

  public EmergencyRequestActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<GetLocationPresenter> locationPresenterProvider,
      Provider<EmergencyPresenter> emergencyPresenterProvider,
      Provider<CustomerProfilePresenter> presenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at its first get call in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert locationPresenterProvider != null;
    this.locationPresenterProvider = locationPresenterProvider;
    assert emergencyPresenterProvider != null;
    this.emergencyPresenterProvider = emergencyPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmergencyRequestActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<GetLocationPresenter> locationPresenterProvider,
      Provider<EmergencyPresenter> emergencyPresenterProvider,
      Provider<CustomerProfilePresenter> presenterProvider) {
    return new EmergencyRequestActivity_MembersInjector(
        navigatorProvider, locationPresenterProvider, emergencyPresenterProvider, presenterProvider);
  }

  /**
   * Every provider's get is called on each call, so the providers' scoping decides whether the
   * activity receives shared or fresh presenter objects.
   */
  @Override
  public void injectMembers(EmergencyRequestActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator field belongs to the base activity, so the base injector sets it before the
    // fields this activity declares.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);   instance.locationPresenter = locationPresenterProvider.get();
    instance.emergencyPresenter = emergencyPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationPresenter(
      EmergencyRequestActivity instance, Provider<GetLocationPresenter> locationPresenterProvider) {
    instance.locationPresenter = locationPresenterProvider.get();
  }

  public static void injectEmergencyPresenter(
      EmergencyRequestActivity instance, Provider<EmergencyPresenter> emergencyPresenterProvider) {
    instance.emergencyPresenter = emergencyPresenterProvider.get();
  }

  public static void injectPresenter(
      EmergencyRequestActivity instance, Provider<CustomerProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
