/*
 * Fills the injected fields of a SignUpCarServiceSecondStepFragment from four providers.
 * injectMembers pulls one value from each provider, including navigator, which the fragment
 * inherits from its parent class. Each static inject method sets a single field. create is the
 * factory that builds the injector from the providers.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.LocationChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCarServiceSecondStepFragment_MembersInjector implements MembersInjector<SignUpCarServiceSecondStepFragment> {
  /**
   * Supplies navigator, a field the fragment inherits rather than declares.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocationChoosingContract.Presenter> presenterProvider;

  private final Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider;

  private final Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider;

  public SignUpCarServiceSecondStepFragment_MembersInjector(Provider<Navigator> navigatorProvider, Provider<LocationChoosingContract.Presenter> presenterProvider, Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider, Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later when get is called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationChoosingUseCaseProvider != null;
    this.locationChoosingUseCaseProvider = locationChoosingUseCaseProvider;
    assert locationChoosingNavigatorProvider != null;
    this.locationChoosingNavigatorProvider = locationChoosingNavigatorProvider;
  }

  public static MembersInjector<SignUpCarServiceSecondStepFragment> create(Provider<Navigator> navigatorProvider, Provider<LocationChoosingContract.Presenter> presenterProvider, Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider, Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider) {
    return new SignUpCarServiceSecondStepFragment_MembersInjector(navigatorProvider, presenterProvider, locationChoosingUseCaseProvider, locationChoosingNavigatorProvider);
  }

  @Override
  public void injectMembers(SignUpCarServiceSecondStepFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get asks its provider, so whether the fragment receives a new or a shared instance
    // depends on that provider.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.locationChoosingUseCase = locationChoosingUseCaseProvider.get();
    instance.locationChoosingNavigator = locationChoosingNavigatorProvider.get();
  }

  /**
   * Sets only presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(SignUpCarServiceSecondStepFragment instance, Provider<LocationChoosingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectLocationChoosingUseCase(SignUpCarServiceSecondStepFragment instance, Provider<LocationChoosingContract.UseCase> locationChoosingUseCaseProvider) {
    instance.locationChoosingUseCase = locationChoosingUseCaseProvider.get();
  }

  public static void injectLocationChoosingNavigator(SignUpCarServiceSecondStepFragment instance, Provider<LocationChoosingContract.Navigator> locationChoosingNavigatorProvider) {
    instance.locationChoosingNavigator = locationChoosingNavigatorProvider.get();
  }
}
