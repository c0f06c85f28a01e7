/*
 * Sets BookingDetailPresenter's injected context field from a provider. injectMembers rejects a
 * null instance with an explicit exception before assigning. The static injectContext assigns
 * directly, so a null instance fails on the field write.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDetailPresenter_MembersInjector
    implements MembersInjector<BookingDetailPresenter> {
  private final Provider<Context> contextProvider;

  public BookingDetailPresenter_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BookingDetailPresenter> create(
      Provider<Context> contextProvider) {
    return new BookingDetailPresenter_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BookingDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider again and does not cache a Context.
    instance.context = contextProvider.get();
  }

  public static void injectContext(
      BookingDetailPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
