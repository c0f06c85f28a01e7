/*
 * Fills the settings fragment's navigator field from a Navigator provider. injectMembers rejects a
 * null fragment and then assigns the field. injectNavigator makes the same assignment for a given
 * fragment and provider, without the null check.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the navigator field of the settings fragment from its provider.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The provider is asked on every injection, so each fragment gets whatever it supplies at that
   * moment.
   */
  private final Provider<Navigator> navigatorProvider;

  public SettingsFragment_MembersInjector(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Navigator> navigatorProvider) {
    return new SettingsFragment_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Failing here with a clear message avoids a later NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigator = navigatorProvider.get();
  }

  public static void injectNavigator(
      SettingsFragment instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }
}
