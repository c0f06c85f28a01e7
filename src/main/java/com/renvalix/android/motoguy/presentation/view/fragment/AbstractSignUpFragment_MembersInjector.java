/*
 * Fills the navigator field of AbstractSignUpFragment from a Provider. The constructor and create
 * wrap the provider, and injectMembers sets the field on a given fragment. injectNavigator does
 * the same for a caller that holds its own provider.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractSignUpFragment_MembersInjector
    implements MembersInjector<AbstractSignUpFragment> {
  private final Provider<Navigator> navigatorProvider;

  public AbstractSignUpFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    // Checked only when Java assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AbstractSignUpFragment> create(
      Provider<Navigator> navigatorProvider) {
    return new AbstractSignUpFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(AbstractSignUpFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether fragments share one Navigator depends on how the
    // provider is scoped.
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      AbstractSignUpFragment instance, Provider<Navigator> navigatorProvider) {
    // Unlike injectMembers, this does not check the instance for null.
    instance.navigator = navigatorProvider.get();
  }
}
