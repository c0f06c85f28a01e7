/*
 * Sets the navigator field of an AbstractBookingsFragment from a held Provider. injectMembers
 * rejects a null instance with NullPointerException, while the static injectNavigator does the
 * same assignment without that check. The provider is queried on every injection, so whether each
 * fragment gets a shared or a fresh Navigator depends on that provider.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractBookingsFragment_MembersInjector implements MembersInjector<AbstractBookingsFragment> {
  private final Provider<Navigator> navigatorProvider;

  public AbstractBookingsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {  
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AbstractBookingsFragment> create(Provider<Navigator> navigatorProvider) {  
      return new AbstractBookingsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AbstractBookingsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(AbstractBookingsFragment instance, Provider<Navigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }
}
