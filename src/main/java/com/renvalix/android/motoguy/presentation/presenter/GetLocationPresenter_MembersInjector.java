/*
 * Sets GetLocationPresenter's context field from a provider stored at construction. injectMembers
 * rejects a null instance. The static helper writes the field from a caller-supplied provider with
 * no null check.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLocationPresenter_MembersInjector
    implements MembersInjector<GetLocationPresenter> {
  private final Provider<Context> contextProvider;

  public GetLocationPresenter_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GetLocationPresenter> create(Provider<Context> contextProvider) {
    return new GetLocationPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(GetLocationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The location client, settings client and permission checks all read this field, so it must
    // be set before prepareLocation runs.
    instance.context = contextProvider.get();
  }

  public static void injectContext(GetLocationPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
