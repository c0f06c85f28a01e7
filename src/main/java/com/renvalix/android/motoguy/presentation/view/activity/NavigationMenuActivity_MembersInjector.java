/*
 * Stores one provider per dependency of NavigationMenuActivity and copies their values into the
 * activity when injectMembers runs. The constructor and create only keep the providers, and
 * nothing is fetched before injectMembers. That method calls get() on each provider once per
 * activity passed in. The static inject methods each set one field from a given provider, for
 * callers that fill a single field on their own.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.presentation.adapters.NavigateMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects NavigationMenuActivity: the navigator through the base-class injector, then the menu
 * presenter, the verify presenter, the menu adapter and the profile use case.
 */
public final class NavigationMenuActivity_MembersInjector
    implements MembersInjector<NavigationMenuActivity> {
  /**
   * This provider is handed as a provider, not a value, to the base-class injector, which fetches
   * the navigator itself.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<NavigationMenuPresenter> presenterProvider;

  private final Provider<VerifyUserPresenter> verifyUserPresenterProvider;

  private final Provider<NavigateMenuRvAdapter> adapterProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public NavigationMenuActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<NavigationMenuPresenter> presenterProvider,
      Provider<VerifyUserPresenter> verifyUserPresenterProvider,
      Provider<NavigateMenuRvAdapter> adapterProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled. Otherwise a null
    // provider is stored and first shows up as a NullPointerException when injectMembers calls
    // get() on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert verifyUserPresenterProvider != null;
    this.verifyUserPresenterProvider = verifyUserPresenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. It adds no checks beyond those of
   * the constructor.
   */
  public static MembersInjector<NavigationMenuActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<NavigationMenuPresenter> presenterProvider,
      Provider<VerifyUserPresenter> verifyUserPresenterProvider,
      Provider<NavigateMenuRvAdapter> adapterProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new NavigationMenuActivity_MembersInjector(
        navigatorProvider,
        presenterProvider,
        verifyUserPresenterProvider,
        adapterProvider,
        userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(NavigationMenuActivity instance) {
    // Checking for null before any step means a null call sets no field at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first. If any get() throws, the fields after it stay unset,
    // because nothing is rolled back.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    // These fields are assigned from another class, so the activity must declare them visible to
    // this package.
    instance.presenter = presenterProvider.get();
    instance.verifyUserPresenter = verifyUserPresenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check. A null instance throws
   * NullPointerException at the assignment, after get() has already been called.
   */
  public static void injectPresenter(
      NavigationMenuActivity instance, Provider<NavigationMenuPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectVerifyUserPresenter(
      NavigationMenuActivity instance, Provider<VerifyUserPresenter> verifyUserPresenterProvider) {
    instance.verifyUserPresenter = verifyUserPresenterProvider.get();
  }

  public static void injectAdapter(
      NavigationMenuActivity instance, Provider<NavigateMenuRvAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectUserProfileUseCase(
      NavigationMenuActivity instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
