/*
 * Sets the context and serviceUseCase fields of a ServicesDataPresenter from their providers.
 * injectMembers fills both and rejects a null instance. The static methods each set one field from
 * a provider given by the caller, without a null check on the instance.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.domain.ServiceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesDataPresenter_MembersInjector
    implements MembersInjector<ServicesDataPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceUseCase> serviceUseCaseProvider;

  public ServicesDataPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<ServiceUseCase> serviceUseCaseProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert serviceUseCaseProvider != null;
    this.serviceUseCaseProvider = serviceUseCaseProvider;
  }

  public static MembersInjector<ServicesDataPresenter> create(
      Provider<Context> contextProvider, Provider<ServiceUseCase> serviceUseCaseProvider) {
    return new ServicesDataPresenter_MembersInjector(contextProvider, serviceUseCaseProvider);
  }

  @Override
  public void injectMembers(ServicesDataPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context is set before serviceUseCase, and each value is taken from its provider at this
    // moment.
    instance.context = contextProvider.get();
    instance.serviceUseCase = serviceUseCaseProvider.get();
  }

  public static void injectContext(
      ServicesDataPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectServiceUseCase(
      ServicesDataPresenter instance, Provider<ServiceUseCase> serviceUseCaseProvider) {
    instance.serviceUseCase = serviceUseCaseProvider.get();
  }
}
