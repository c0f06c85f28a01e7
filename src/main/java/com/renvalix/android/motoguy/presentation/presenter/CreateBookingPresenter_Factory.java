/*
 * Dagger factory for CreateBookingPresenter. Each get() builds a new presenter from the Context
 * the provider supplies and then runs the members injector on it before returning it. The
 * constructor stores the injector and the provider, and create() is the static way to obtain a
 * factory from them.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateBookingPresenter_Factory implements Factory<CreateBookingPresenter> {
  private final MembersInjector<CreateBookingPresenter> createBookingPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public CreateBookingPresenter_Factory(
      MembersInjector<CreateBookingPresenter> createBookingPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert createBookingPresenterMembersInjector != null;
    this.createBookingPresenterMembersInjector = createBookingPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreateBookingPresenter get() {
    // Injection runs only after the constructor has returned.
    return MembersInjectors.injectMembers(
        createBookingPresenterMembersInjector, new CreateBookingPresenter(contextProvider.get()));
  }

  public static Factory<CreateBookingPresenter> create(
      MembersInjector<CreateBookingPresenter> createBookingPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new CreateBookingPresenter_Factory(createBookingPresenterMembersInjector, contextProvider);
  }
}
