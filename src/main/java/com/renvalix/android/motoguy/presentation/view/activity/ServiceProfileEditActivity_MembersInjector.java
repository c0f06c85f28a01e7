/*
 * Keeps one provider for each dependency of ServiceProfileEditActivity and writes their values
 * into the activity when injectMembers is called. The constructor and create only store the
 * providers, and no value is fetched before injection. Each injectMembers call asks every provider
 * once, in field order. So each activity holds whatever the providers return at that moment, and
 * it holds separate references for the location-choosing presenter, navigator and use case. The
 * static inject methods each fill a single field from a provider passed in.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.adapters.ServiceEditProfileRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields: the base class navigator first, then the profile
 * presenter, the adapter and the three location-choosing parts.
 */
public final class ServiceProfileEditActivity_MembersInjector
    implements MembersInjector<ServiceProfileEditActivity> {
  /**
   * The base-class injector receives this provider itself and calls it there.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ServiceProfilePresenter> presenterProvider;

  private final Provider<ServiceEditProfileRvAdapter> serviceEditProfileRvAdapterProvider;

  /**
   * The presenter, navigator and use case of the location-choosing contract are three separate
   * bindings. The activity gets each one as its own field, and nothing here connects them to each
   * other.
   */
  private final Provider<LocationChoosingContract.Presenter> locationChoosingPresenterProvider;

  private final Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider;

  private final Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider;

  /**
   * Every parameter has a different provider type, so passing two of them in the wrong order fails
   * to compile instead of injecting the wrong object.
   */
  public ServiceProfileEditActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ServiceProfilePresenter> presenterProvider,
      Provider<ServiceEditProfileRvAdapter> serviceEditProfileRvAdapterProvider,
      Provider<LocationChoosingContract.Presenter> locationChoosingPresenterProvider,
      Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider,
      Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider) {
    // These null checks apply only when assertions are enabled. Otherwise a null provider is kept
    // and fails when get() is first called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert serviceEditProfileRvAdapterProvider != null;
    this.serviceEditProfileRvAdapterProvider = serviceEditProfileRvAdapterProvider;
    assert locationChoosingPresenterProvider != null;
    this.locationChoosingPresenterProvider = locationChoosingPresenterProvider;
    assert locationChoosingNavigatorProvider != null;
    this.locationChoosingNavigatorProvider = locationChoosingNavigatorProvider;
    assert locationChoosingUseCaseProvider != null;
    this.locationChoosingUseCaseProvider = locationChoosingUseCaseProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. It does the same as calling the
   * constructor.
   */
  public static MembersInjector<ServiceProfileEditActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<ServiceProfilePresenter> presenterProvider,
      Provider<ServiceEditProfileRvAdapter> serviceEditProfileRvAdapterProvider,
      Provider<LocationChoosingContract.Presenter> locationChoosingPresenterProvider,
      Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider,
      Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider) {
    return new ServiceProfileEditActivity_MembersInjector(
        navigatorProvider,
        presenterProvider,
        serviceEditProfileRvAdapterProvider,
        locationChoosingPresenterProvider,
        locationChoosingNavigatorProvider,
        locationChoosingUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceProfileEditActivity instance) {
    // Throwing before any assignment means a null instance never causes a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator goes in first, then the fields of this class follow in declaration order. If a
    // get() throws partway, the later fields stay unset.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.presenter = presenterProvider.get();
    instance.serviceEditProfileRvAdapter = serviceEditProfileRvAdapterProvider.get();
    // The three location parts are fetched one after another with no link between the calls.
    // Whether they share objects depends only on how their providers are bound.
    instance.locationChoosingPresenter = locationChoosingPresenterProvider.get();
    instance.locationChoosingNavigator = locationChoosingNavigatorProvider.get();
    instance.locationChoosingUseCase = locationChoosingUseCaseProvider.get();
  }

  /**
   * These helpers skip the null check of injectMembers. A null instance causes a
   * NullPointerException at the assignment, after the provider has been asked.
   */
  public static void injectPresenter(
      ServiceProfileEditActivity instance, Provider<ServiceProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectServiceEditProfileRvAdapter(
      ServiceProfileEditActivity instance,
      Provider<ServiceEditProfileRvAdapter> serviceEditProfileRvAdapterProvider) {
    instance.serviceEditProfileRvAdapter = serviceEditProfileRvAdapterProvider.get();
  }

  /**
   * Each location part can be set on its own through these helpers, for example to replace only
   * the use case. The other two fields are left as they were.
   */
  public static void injectLocationChoosingPresenter(
      ServiceProfileEditActivity instance,
      Provider<LocationChoosingContract.Presenter> locationChoosingPresenterProvider) {
    instance.locationChoosingPresenter = locationChoosingPresenterProvider.get();
  }

  public static void injectLocationChoosingNavigator(
      ServiceProfileEditActivity instance,
      Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider) {
    instance.locationChoosingNavigator = locationChoosingNavigatorProvider.get();
  }

  public static void injectLocationChoosingUseCase(
      ServiceProfileEditActivity instance,
      Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider) {
    instance.locationChoosingUseCase = locationChoosingUseCaseProvider.get();
  }
}
