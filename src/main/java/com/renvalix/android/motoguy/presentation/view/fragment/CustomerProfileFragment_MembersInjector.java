/*
 * Dagger members injector that fills the six @Inject fields of CustomerProfileFragment from
 * providers. create builds one from six providers, and injectMembers sets every field from its
 * provider's get(). Whether a fragment gets shared or new instances depends on each provider's
 * scope. The static inject methods each set a single field. These writes reach the fragment's
 * package-private fields because this class sits in the same package.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerProfileFragment_MembersInjector
    implements MembersInjector<CustomerProfileFragment> {
  /**
   * Providers are stored, not values, so each injectMembers call asks them again.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PictureChoosingContract.Presenter> picturePresenterProvider;

  private final Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider;

  private final Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionUseCaseProvider;

  private final Provider<CustomerProfilePresenter> presenterProvider;

  public CustomerProfileFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> picturePresenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider,
      Provider<CustomerProfilePresenter> presenterProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with NullPointerException at its first get in injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert picturePresenterProvider != null;
    this.picturePresenterProvider = picturePresenterProvider;
    assert pictureChoosingNavigatorProvider != null;
    this.pictureChoosingNavigatorProvider = pictureChoosingNavigatorProvider;
    assert pictureChoosingUseCaseProvider != null;
    this.pictureChoosingUseCaseProvider = pictureChoosingUseCaseProvider;
    assert permissionUseCaseProvider != null;
    this.permissionUseCaseProvider = permissionUseCaseProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CustomerProfileFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> picturePresenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider,
      Provider<CustomerProfilePresenter> presenterProvider) {
    return new CustomerProfileFragment_MembersInjector(
        navigatorProvider,
        picturePresenterProvider,
        pictureChoosingNavigatorProvider,
        pictureChoosingUseCaseProvider,
        permissionUseCaseProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(CustomerProfileFragment instance) {
    // A null fragment fails here with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Each get may build a new object or return a scoped one.
    instance.navigator = navigatorProvider.get();
    instance.picturePresenter = picturePresenterProvider.get();
    instance.pictureChoosingNavigator = pictureChoosingNavigatorProvider.get();
    instance.pictureChoosingUseCase = pictureChoosingUseCaseProvider.get();
    instance.permissionUseCase = permissionUseCaseProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance, so a null fragment throws
   * NullPointerException at the field write.
   */
  public static void injectNavigator(
      CustomerProfileFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectPicturePresenter(
      CustomerProfileFragment instance,
      Provider<PictureChoosingContract.Presenter> picturePresenterProvider) {
    instance.picturePresenter = picturePresenterProvider.get();
  }

  public static void injectPictureChoosingNavigator(
      CustomerProfileFragment instance,
      Provider<PictureChoosingContract.Navigator> pictureChoosingNavigatorProvider) {
    instance.pictureChoosingNavigator = pictureChoosingNavigatorProvider.get();
  }

  public static void injectPictureChoosingUseCase(
      CustomerProfileFragment instance,
      Provider<PictureChoosingContract.UseCase> pictureChoosingUseCaseProvider) {
    instance.pictureChoosingUseCase = pictureChoosingUseCaseProvider.get();
  }

  public static void injectPermissionUseCase(
      CustomerProfileFragment instance,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    instance.permissionUseCase = permissionUseCaseProvider.get();
  }

  public static void injectPresenter(
      CustomerProfileFragment instance, Provider<CustomerProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
