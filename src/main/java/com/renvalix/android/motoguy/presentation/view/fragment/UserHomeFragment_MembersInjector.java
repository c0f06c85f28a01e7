/*
 * Dagger members injector that fills UserHomeFragment's navigator field from a Provider, either
 * through injectMembers or through the static injectNavigator.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHomeFragment_MembersInjector
    implements MembersInjector<UserHomeFragment> {
  private final Provider<Navigator> navigatorProvider;

  public UserHomeFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    // The assert only checks when assertions are enabled, so otherwise a null provider fails later
    // at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<UserHomeFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new UserHomeFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(UserHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the provider's scope decides whether fragments share
    // one Navigator.
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(UserHomeFragment instance,
      Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
