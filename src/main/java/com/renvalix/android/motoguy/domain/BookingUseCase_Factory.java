/*
 * Builds BookingUseCase instances in two steps. It constructs one with the Context from
 * contextProvider, then fills its injected fields through the members injector and returns it.
 * Both collaborators are checked by assertions and held for the life of the factory.
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BookingUseCase_Factory implements Factory<BookingUseCase> {
  private final MembersInjector<BookingUseCase> bookingUseCaseMembersInjector;
  private final Provider<Context> contextProvider;

  public BookingUseCase_Factory(
      MembersInjector<BookingUseCase> bookingUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    assert bookingUseCaseMembersInjector != null;
    this.bookingUseCaseMembersInjector = bookingUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingUseCase get() {
    // Construction must come first, because field injection needs an existing instance.
    return MembersInjectors.injectMembers(
        bookingUseCaseMembersInjector, new BookingUseCase(contextProvider.get()));
  }

  public static Factory<BookingUseCase> create(
      MembersInjector<BookingUseCase> bookingUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    return new BookingUseCase_Factory(bookingUseCaseMembersInjector, contextProvider);
  }
}
