/*
 * Holds one provider per dependency and copies each provider's value into the fragment's
 * package-visible fields when injectMembers runs. Unlike the sign-up activity's injector, this one
 * assigns the navigator directly rather than through a base-class helper. The static inject
 * methods each set one field, so a caller can fill fields one at a time.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields: navigator, profile presenter, the three picture-choosing
 * parts and the permission use case.
 */
public final class ServiceProfileFragment_MembersInjector
    implements MembersInjector<ServiceProfileFragment> {
  /**
   * Final and set once in the constructor; get() is called on every injection, so the binding's
   * scope decides whether a repeat injection yields the same objects.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ServiceProfilePresenter> presenterProvider;

  /**
   * The three picture-choosing providers supply the presenter, navigator and use case of one
   * contract; they are separate bindings and each is fetched on its own.
   */
  private final Provider<PictureChoosingContract.Presenter> pictureChoosingPresenterProvider;

  private final Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider;

  private final Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionUseCaseProvider;

  public ServiceProfileFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<ServiceProfilePresenter> presenterProvider,
      Provider<PictureChoosingContract.Presenter> pictureChoosingPresenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    // Assertions only; with them switched off, a null provider is not caught until get() is called
    // on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pictureChoosingPresenterProvider != null;
    this.pictureChoosingPresenterProvider = pictureChoosingPresenterProvider;
    assert pictureChoosingNavigatorProvider != null;
    this.pictureChoosingNavigatorProvider = pictureChoosingNavigatorProvider;
    assert pictureChoosingUseCaseProvider != null;
    this.pictureChoosingUseCaseProvider = pictureChoosingUseCaseProvider;
    assert permissionUseCaseProvider != null;
    this.permissionUseCaseProvider = permissionUseCaseProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<ServiceProfileFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<ServiceProfilePresenter> presenterProvider,
      Provider<PictureChoosingContract.Presenter> pictureChoosingPresenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    return new ServiceProfileFragment_MembersInjector(
        navigatorProvider,
        presenterProvider,
        pictureChoosingPresenterProvider,
        pictureChoosingNavigatorProvider,
        pictureChoosingUseCaseProvider,
        permissionUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceProfileFragment instance) {
    // Fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order; none of these assignments depends on another.
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.pictureChoosingPresenter = pictureChoosingPresenterProvider.get();
    instance.pictureChoosingNavigator = pictureChoosingNavigatorProvider.get();
    instance.pictureChoosingUseCase = pictureChoosingUseCaseProvider.get();
    instance.permissionUseCase = permissionUseCaseProvider.get();
  }

  /**
   * Each static helper below sets exactly one field and calls its provider's get() once.
   */
  public static void injectNavigator(
      ServiceProfileFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPresenter(
      ServiceProfileFragment instance, Provider<ServiceProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPictureChoosingPresenter(
      ServiceProfileFragment instance,
      Provider<PictureChoosingContract.Presenter> pictureChoosingPresenterProvider) {
    instance.pictureChoosingPresenter = pictureChoosingPresenterProvider.get();
  }

  public static void injectPictureChoosingNavigator(
      ServiceProfileFragment instance,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider) {
    instance.pictureChoosingNavigator = pictureChoosingNavigatorProvider.get();
  }

  public static void injectPictureChoosingUseCase(
      ServiceProfileFragment instance,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider) {
    instance.pictureChoosingUseCase = pictureChoosingUseCaseProvider.get();
  }

  public static void injectPermissionUseCase(
      ServiceProfileFragment instance,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    instance.permissionUseCase = permissionUseCaseProvider.get();
  }
}
