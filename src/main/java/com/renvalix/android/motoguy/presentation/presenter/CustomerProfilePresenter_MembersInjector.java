/*
 * Fills the context and user-profile use-case fields of an existing CustomerProfilePresenter from
 * two Providers. injectMembers sets both, context first; the static helpers set one field each
 * from a provider given at the call, with no instance of this class needed.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerProfilePresenter_MembersInjector
    implements MembersInjector<CustomerProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public CustomerProfilePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // Asserted only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<CustomerProfilePresenter> create(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new CustomerProfilePresenter_MembersInjector(contextProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(CustomerProfilePresenter instance) {
    // A null target throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  public static void injectContext(
      CustomerProfilePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectUserProfileUseCase(
      CustomerProfilePresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
