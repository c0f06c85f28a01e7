/*
 * Fills the injected fields of ServiceClientProfileActivity from two providers. The navigator is
 * set through the base activity's injector and the BookingDetailPresenter is set directly.
 * injectMembers performs a full injection, while the static method sets just the presenter.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceClientProfileActivity_MembersInjector implements MembersInjector<ServiceClientProfileActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<BookingDetailPresenter> bookingDetailPresenterProvider;

  public ServiceClientProfileActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {
    // Assertions run only when enabled. With them off, a null provider is stored and fails only
    // when injection calls get on it.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert bookingDetailPresenterProvider != null;
    this.bookingDetailPresenterProvider = bookingDetailPresenterProvider;
  }

  public static MembersInjector<ServiceClientProfileActivity> create(Provider<Navigator> navigatorProvider, Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {
    return new ServiceClientProfileActivity_MembersInjector(navigatorProvider, bookingDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceClientProfileActivity instance) {
    // A null instance is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set first, then this class's own field. Whether get returns a new
    // presenter each time depends on the provider's scope.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the navigator alone. Unlike injectMembers, it has no
   * null check on the instance.
   */
  public static void injectBookingDetailPresenter(ServiceClientProfileActivity instance, Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {
    instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
  }
}
