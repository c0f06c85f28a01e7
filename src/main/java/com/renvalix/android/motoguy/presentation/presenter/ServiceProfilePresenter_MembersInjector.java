/*
 * Sets the context and userProfileUseCase fields of an existing ServiceProfilePresenter from their
 * providers; injectMembers sets both after rejecting null, and the static helpers set one field
 * each.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceProfilePresenter_MembersInjector implements MembersInjector<ServiceProfilePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public ServiceProfilePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<ServiceProfilePresenter> create(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new ServiceProfilePresenter_MembersInjector(
        contextProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceProfilePresenter instance) {
    // Null is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so sharing of the use case between presenters depends on
    // the providers' scoping.
    instance.context = contextProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * The single-field helpers skip the null check, so a null instance fails with a plain
   * NullPointerException at the assignment.
   */
  public static void injectContext(
      ServiceProfilePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectUserProfileUseCase(
      ServiceProfilePresenter instance,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
