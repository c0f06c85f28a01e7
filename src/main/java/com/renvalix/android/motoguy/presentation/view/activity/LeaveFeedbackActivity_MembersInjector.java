/*
 * Fills the injectable fields of a LeaveFeedbackActivity for Dagger. injectMembers sets the
 * navigator, which the base activity declares, through the base injector and then sets the
 * FeedbackPresenter from the stored provider. injectPresenter does only the latter, with a
 * provider passed in.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaveFeedbackActivity_MembersInjector implements MembersInjector<LeaveFeedbackActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  public LeaveFeedbackActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<FeedbackPresenter> presenterProvider) {
    // This is checked only when assertions are enabled. Otherwise a null provider fails later,
    // when injectMembers calls get.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeaveFeedbackActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<FeedbackPresenter> presenterProvider) {
    return new LeaveFeedbackActivity_MembersInjector(navigatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LeaveFeedbackActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so how Dagger scopes the presenter decides
    // whether activities share it.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);   instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LeaveFeedbackActivity instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
