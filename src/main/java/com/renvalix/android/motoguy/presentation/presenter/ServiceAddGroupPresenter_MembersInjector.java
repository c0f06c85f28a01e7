/*
 * Fills the injected fields of an existing ServiceAddGroupPresenter, context and
 * userProfileUseCase, by asking each provider for a value; injectMembers sets both after a null
 * check, while the two static helpers each set one field for callers that inject fields
 * separately.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAddGroupPresenter_MembersInjector implements MembersInjector<ServiceAddGroupPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public ServiceAddGroupPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<ServiceAddGroupPresenter> create(
      Provider<Context> contextProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new ServiceAddGroupPresenter_MembersInjector(
        contextProvider, userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(ServiceAddGroupPresenter instance) {
    // A null instance is rejected before any provider is asked, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked on every call, so whether two presenters share a use case depends on how
    // each provider is scoped.
    instance.context = contextProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  public static void injectContext(
      ServiceAddGroupPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectUserProfileUseCase(
      ServiceAddGroupPresenter instance,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
