/*
 * Fills the four injected dependencies of ServiceBookingDetailActivity from Dagger providers. The
 * constructor, or create, stores one provider per dependency. injectMembers sets the navigator
 * through BaseActivity_MembersInjector, then the three presenters, calling get() once for each on
 * every injection. The static inject methods each set a single presenter field.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceBookingDetailActivity_MembersInjector implements MembersInjector<ServiceBookingDetailActivity> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<ServiceProfilePresenter> presenterProvider;
  private final Provider<BookingPresenter> bookingPresenterProvider;
  private final Provider<BookingDetailPresenter> bookingDetailPresenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider is stored and
   * fails later, when injectMembers calls get().
   */
  public ServiceBookingDetailActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<ServiceProfilePresenter> presenterProvider, Provider<BookingPresenter> bookingPresenterProvider, Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bookingPresenterProvider != null;
    this.bookingPresenterProvider = bookingPresenterProvider;
    assert bookingDetailPresenterProvider != null;
    this.bookingDetailPresenterProvider = bookingDetailPresenterProvider;
  }

  public static MembersInjector<ServiceBookingDetailActivity> create(Provider<Navigator> navigatorProvider, Provider<ServiceProfilePresenter> presenterProvider, Provider<BookingPresenter> bookingPresenterProvider, Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {  
      return new ServiceBookingDetailActivity_MembersInjector(navigatorProvider, presenterProvider, bookingPresenterProvider, bookingDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceBookingDetailActivity instance) {  
    // A null activity throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator field lives on the base activity, so its own injector sets it.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    instance.presenter = presenterProvider.get();
    instance.bookingPresenter = bookingPresenterProvider.get();
    instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
  }

  /**
   * Sets only the profile presenter, leaving the other fields unchanged.
   */
  public static void injectPresenter(ServiceBookingDetailActivity instance, Provider<ServiceProfilePresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }

  public static void injectBookingPresenter(ServiceBookingDetailActivity instance, Provider<BookingPresenter> bookingPresenterProvider) {  
    instance.bookingPresenter = bookingPresenterProvider.get();
  }

  public static void injectBookingDetailPresenter(ServiceBookingDetailActivity instance, Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {  
    instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
  }
}
