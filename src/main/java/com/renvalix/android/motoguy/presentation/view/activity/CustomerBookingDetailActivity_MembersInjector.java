/*
 * Dagger members injector for CustomerBookingDetailActivity: it holds providers for the navigator
 * and the booking presenter. On injectMembers it fills the base-class navigator through
 * BaseActivity_MembersInjector and then sets bookingPresenter from the presenter provider.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerBookingDetailActivity_MembersInjector
        implements MembersInjector<CustomerBookingDetailActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<BookingPresenter> bookingPresenterProvider;

    public CustomerBookingDetailActivity_MembersInjector(
            Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider) {
        // These asserts check for non-null providers only when Java assertions are enabled.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert bookingPresenterProvider != null;
        this.bookingPresenterProvider = bookingPresenterProvider;
    }

    public static MembersInjector<CustomerBookingDetailActivity> create(
            Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider) {
        return new CustomerBookingDetailActivity_MembersInjector(
                navigatorProvider, bookingPresenterProvider);
    }

    @Override
    public void injectMembers(CustomerBookingDetailActivity instance) {
        // A null instance is rejected outright; otherwise the base navigator is injected first,
        // then the presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        instance.bookingPresenter = bookingPresenterProvider.get();
    }

    /**
     * Static entry point that sets only bookingPresenter and leaves the navigator untouched.
     */
    public static void injectBookingPresenter(
            CustomerBookingDetailActivity instance,
            Provider<BookingPresenter> bookingPresenterProvider) {
        instance.bookingPresenter = bookingPresenterProvider.get();
    }
}
