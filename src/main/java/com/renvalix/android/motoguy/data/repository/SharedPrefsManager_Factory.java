/*
 * Dagger factory that builds a new SharedPrefsManager on every get call. It passes in the Context
 * from its provider and then runs the members injector on the result. Both dependencies are
 * checked with assert, which only runs when assertions are enabled.
 */
package com.renvalix.android.motoguy.data.repository;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharedPrefsManager_Factory implements Factory<SharedPrefsManager> {
  private final MembersInjector<SharedPrefsManager> sharedPrefsManagerMembersInjector;
  private final Provider<Context> contextProvider;

  public SharedPrefsManager_Factory(
      MembersInjector<SharedPrefsManager> sharedPrefsManagerMembersInjector,
      Provider<Context> contextProvider) {
    assert sharedPrefsManagerMembersInjector != null;
    this.sharedPrefsManagerMembersInjector = sharedPrefsManagerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefsManager get() {
    // Construction comes first because the constructor is the @Inject point. The members injector
    // then handles any field injection on the new object.
    return MembersInjectors.injectMembers(
        sharedPrefsManagerMembersInjector, new SharedPrefsManager(contextProvider.get()));
  }

  public static Factory<SharedPrefsManager> create(
      MembersInjector<SharedPrefsManager> sharedPrefsManagerMembersInjector,
      Provider<Context> contextProvider) {
    return new SharedPrefsManager_Factory(sharedPrefsManagerMembersInjector, contextProvider);
  }
}
