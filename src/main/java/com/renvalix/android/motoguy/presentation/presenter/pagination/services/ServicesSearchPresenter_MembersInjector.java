/*
 * Dagger members injector that fills ServicesSearchPresenter's Context and ServiceUseCase fields
 * from their providers. injectMembers sets both fields, while the static helpers set one field
 * each.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.services;

import android.content.Context;

import com.renvalix.android.motoguy.domain.ServiceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicesSearchPresenter_MembersInjector implements MembersInjector<ServicesSearchPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<ServiceUseCase> serviceUseCaseProvider;
  public ServicesSearchPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<ServiceUseCase> serviceUseCaseProvider) {  
    // These asserts run only when assertions are enabled; otherwise null providers are stored and
    // fail later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert serviceUseCaseProvider != null;
    this.serviceUseCaseProvider = serviceUseCaseProvider;  
  }

  @Override
  public void injectMembers(ServicesSearchPresenter instance) {  
    // A null instance is rejected explicitly, before either provider is asked for a value.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");  
    }  
    instance.context = contextProvider.get();  
    instance.serviceUseCase = serviceUseCaseProvider.get();  
  }

  public static MembersInjector<ServicesSearchPresenter> create(
      Provider<Context> contextProvider, Provider<ServiceUseCase> serviceUseCaseProvider) {  
    return new ServicesSearchPresenter_MembersInjector(
        contextProvider, serviceUseCaseProvider);
  }

  /**
   * Calls get() on every injection, so each call takes whatever instance the provider hands out.
   */
  public static void injectContext(ServicesSearchPresenter instance, Provider<Context> contextProvider) {  
    instance.context = contextProvider.get();
  }

  public static void injectServiceUseCase(ServicesSearchPresenter instance, Provider<ServiceUseCase> serviceUseCaseProvider) {  
    instance.serviceUseCase = serviceUseCaseProvider.get();
  }
}
