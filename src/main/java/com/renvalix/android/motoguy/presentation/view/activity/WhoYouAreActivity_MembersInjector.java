/*
 * Injects a WhoYouAreActivity, which receives only the navigator inherited from BaseActivity.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WhoYouAreActivity_MembersInjector implements MembersInjector<WhoYouAreActivity> {
  private final Provider<Navigator> navigatorProvider;

  public WhoYouAreActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    // Enforced only when VM assertions are on.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WhoYouAreActivity> create(Provider<Navigator> navigatorProvider) {
    return new WhoYouAreActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(WhoYouAreActivity instance) {
    // A null activity fails here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator is the only injected member; the activity declares no @Inject fields of its
    // own.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
  }
}
