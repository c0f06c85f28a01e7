/*
 * Holds one provider per injected dependency and copies a value from each into the activity every
 * time injectMembers runs. The static helpers each set a single field, for callers that inject
 * fields one at a time.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.AuthPresenter;
import com.renvalix.android.motoguy.presentation.presenter.VerifyUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SignUpActivity: the navigator through the base-class injector, then the picture, verify
 * and auth presenters.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * Final and set once in the constructor; get() is called on every injection, so the binding's
   * scope decides whether a repeat injection gets the same object.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<PictureChoosingContract.Presenter> picturePresenterProvider;

  private final Provider<VerifyUserPresenter> verifyUserPresenterProvider;

  private final Provider<AuthPresenter> authPresenterProvider;

  public SignUpActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> picturePresenterProvider,
      Provider<VerifyUserPresenter> verifyUserPresenterProvider,
      Provider<AuthPresenter> authPresenterProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until get() is called on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert picturePresenterProvider != null;
    this.picturePresenterProvider = picturePresenterProvider;
    assert verifyUserPresenterProvider != null;
    this.verifyUserPresenterProvider = verifyUserPresenterProvider;
    assert authPresenterProvider != null;
    this.authPresenterProvider = authPresenterProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<PictureChoosingContract.Presenter> picturePresenterProvider,
      Provider<VerifyUserPresenter> verifyUserPresenterProvider,
      Provider<AuthPresenter> authPresenterProvider) {
    return new SignUpActivity_MembersInjector(
        navigatorProvider, picturePresenterProvider, verifyUserPresenterProvider, authPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Fails at once with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class navigator is set first, then the three presenter fields of this class.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.picturePresenter = picturePresenterProvider.get();
    instance.verifyUserPresenter = verifyUserPresenterProvider.get();
    instance.authPresenter = authPresenterProvider.get();
  }

  /**
   * Sets only this one field and calls get() once per call; the two helpers below work the same
   * way.
   */
  public static void injectPicturePresenter(
      SignUpActivity instance, Provider<PictureChoosingContract.Presenter> picturePresenterProvider) {
    instance.picturePresenter = picturePresenterProvider.get();
  }

  public static void injectVerifyUserPresenter(
      SignUpActivity instance, Provider<VerifyUserPresenter> verifyUserPresenterProvider) {
    instance.verifyUserPresenter = verifyUserPresenterProvider.get();
  }

  public static void injectAuthPresenter(
      SignUpActivity instance, Provider<AuthPresenter> authPresenterProvider) {
    instance.authPresenter = authPresenterProvider.get();
  }
}
