/*
 * Runs seven ProfileModule methods that take a Context against one module instance, giving each
 * one a Context from contextProvider. injectMembers calls all seven in a fixed order and ignores
 * their results. Each static inject method repeats one of those calls so that it can be run alone.
 * The provider is asked once per call, so one injectMembers run makes seven get calls on it.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_MembersInjector implements MembersInjector<ProfileModule> {
  private final Provider<Context> contextProvider;

  public ProfileModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ProfileModule> create(Provider<Context> contextProvider) {
    return new ProfileModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(ProfileModule instance) {
    // A null module fails here with an explicit NullPointerException, before the provider is
    // touched at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each line requests its own Context from the provider. The order can matter only if the
    // provider or these module methods have side effects.
    instance.userHomePresenter(contextProvider.get());
    instance.placesRvAdapter(contextProvider.get());
    instance.userMapPresenter(contextProvider.get());
    instance.getLocationPresenter(contextProvider.get());
    instance.userReviewsPresenter(contextProvider.get());
    instance.customerBookingPresenter(contextProvider.get());
    instance.feedbackRvAdapter(contextProvider.get());
  }

  // The static helpers have no null check on instance, so a null module fails as a plain
  // NullPointerException at the method call.
  public static void injectUserHomePresenter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.userHomePresenter(contextProvider.get());
  }

  public static void injectPlacesRvAdapter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.placesRvAdapter(contextProvider.get());
  }

  public static void injectUserMapPresenter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.userMapPresenter(contextProvider.get());
  }

  public static void injectGetLocationPresenter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.getLocationPresenter(contextProvider.get());
  }

  public static void injectUserReviewsPresenter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.userReviewsPresenter(contextProvider.get());
  }

  public static void injectCustomerBookingPresenter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.customerBookingPresenter(contextProvider.get());
  }

  public static void injectFeedbackRvAdapter(ProfileModule instance,
      Provider<Context> contextProvider) {
    instance.feedbackRvAdapter(contextProvider.get());
  }
}
