/*
 * Creates ServiceUseCase instances for dependency injection. get() builds one with the Context
 * from contextProvider, then runs the members injector on it so restClient is set, and each get()
 * call builds a new instance. The assert checks run only when Java assertions are enabled;
 * otherwise null arguments are stored unchecked and fail later in get().
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServiceUseCase_Factory implements Factory<ServiceUseCase> {
  private final MembersInjector<ServiceUseCase> serviceUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  public ServiceUseCase_Factory(
      MembersInjector<ServiceUseCase> serviceUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    assert serviceUseCaseMembersInjector != null;
    this.serviceUseCaseMembersInjector = serviceUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceUseCase get() {
    return MembersInjectors.injectMembers(
        serviceUseCaseMembersInjector, new ServiceUseCase(contextProvider.get()));
  }

  public static Factory<ServiceUseCase> create(
      MembersInjector<ServiceUseCase> serviceUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    return new ServiceUseCase_Factory(serviceUseCaseMembersInjector, contextProvider);
  }
}
