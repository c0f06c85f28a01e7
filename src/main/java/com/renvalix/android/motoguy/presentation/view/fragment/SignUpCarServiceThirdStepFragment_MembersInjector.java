/*
 * Fills the injected fields of SignUpCarServiceThirdStepFragment from five Dagger providers.
 * injectMembers sets all five in one pass, while four static helpers each set a single field. The
 * fragment declares its own navigator, which hides the one in AbstractSignUpFragment, so the two
 * are filled from separate providers.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.domain.PermissionRequestUseCase;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpCarServiceThirdStepFragment_MembersInjector
    implements MembersInjector<SignUpCarServiceThirdStepFragment> {
  /**
   * Supplies the Navigator held in AbstractSignUpFragment's navigator field.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PictureChoosingContract.Presenter> presenterProvider;

  /**
   * Supplies the fragment's own navigator field, of the picture-choosing Navigator type.
   */
  private final Provider<PictureChoosingContract.Navigator> pictureNavigatorProvider;

  private final Provider<PictureChoosingContract.UseCase> useCaseProvider;

  private final Provider<PermissionRequestUseCase> permissionUseCaseProvider;

  public SignUpCarServiceThirdStepFragment_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> presenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> useCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert pictureNavigatorProvider != null;
    this.pictureNavigatorProvider = pictureNavigatorProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert permissionUseCaseProvider != null;
    this.permissionUseCaseProvider = permissionUseCaseProvider;
  }

  /**
   * Factory taking the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<SignUpCarServiceThirdStepFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> presenterProvider,
      Provider<PictureChoosingContract.Navigator> pictureNavigatorProvider,
      Provider<PictureChoosingContract.UseCase> useCaseProvider,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    return new SignUpCarServiceThirdStepFragment_MembersInjector(
        navigatorProvider,
        presenterProvider,
        pictureNavigatorProvider,
        useCaseProvider,
        permissionUseCaseProvider);
  }

  /**
   * Casting to AbstractSignUpFragment selects the hidden superclass navigator field, and the plain
   * instance.navigator then targets the subclass field, so both get a value. Each provider's get()
   * is called once per injection.
   */
  @Override
  public void injectMembers(SignUpCarServiceThirdStepFragment instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((AbstractSignUpFragment) instance).navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = pictureNavigatorProvider.get();
    instance.useCase = useCaseProvider.get();
    instance.permissionUseCase = permissionUseCaseProvider.get();
  }

  /**
   * No static helper exists for the superclass navigator; only injectMembers sets it.
   */
  public static void injectPresenter(
      SignUpCarServiceThirdStepFragment instance,
      Provider<PictureChoosingContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the picture-choosing navigator, not the inherited one.
   */
  public static void injectNavigator(
      SignUpCarServiceThirdStepFragment instance,
      Provider<PictureChoosingContract.Navigator> pictureNavigatorProvider) {
    instance.navigator = pictureNavigatorProvider.get();
  }

  public static void injectUseCase(
      SignUpCarServiceThirdStepFragment instance,
      Provider<PictureChoosingContract.UseCase> useCaseProvider) {
    instance.useCase = useCaseProvider.get();
  }

  public static void injectPermissionUseCase(
      SignUpCarServiceThirdStepFragment instance,
      Provider<PermissionRequestUseCase> permissionUseCaseProvider) {
    instance.permissionUseCase = permissionUseCaseProvider.get();
  }
}
