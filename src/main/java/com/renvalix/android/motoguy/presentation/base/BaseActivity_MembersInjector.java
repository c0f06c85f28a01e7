/*
 * Assigns a Navigator to BaseActivity's navigator field, taking it from a provider given once at
 * creation. Whether each call gets a new Navigator or a shared one depends on that provider, not
 * on this class.
 */
package com.renvalix.android.motoguy.presentation.base;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the navigator field of a BaseActivity from the provider.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Navigator> navigatorProvider;

  public BaseActivity_MembersInjector(Provider<Navigator> navigatorProvider) {
    // This check applies only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Navigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider's value is assigned as it is, with no null check on the Navigator itself.
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectNavigator(
      BaseActivity instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
