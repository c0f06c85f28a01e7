/*
 * Fills RescheduleBookActivity's injected fields for Dagger: the navigator inherited from
 * BaseActivity through the base class's injector, then the booking presenter, each taken from its
 * provider. create is a factory, and injectBookingPresenter sets only the presenter.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduleBookActivity_MembersInjector implements MembersInjector<RescheduleBookActivity> {

    private final Provider<Navigator> navigatorProvider;

    private final Provider<BookingPresenter> bookingPresenterProvider;

    public RescheduleBookActivity_MembersInjector(Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null provider fails
        // later when get() is called.
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert bookingPresenterProvider != null;
        this.bookingPresenterProvider = bookingPresenterProvider;
    }

    public static MembersInjector<RescheduleBookActivity> create(Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider) {
        return new RescheduleBookActivity_MembersInjector(navigatorProvider, bookingPresenterProvider);
    }

    @Override
    public void injectMembers(RescheduleBookActivity instance) {
        // A null instance is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are filled first, then this class's own.
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        // The presenter is taken from the provider at injection time, on each call.
        instance.bookingPresenter = bookingPresenterProvider.get();
    }

    public static void injectBookingPresenter(RescheduleBookActivity instance,
            Provider<BookingPresenter> bookingPresenterProvider) {
        instance.bookingPresenter = bookingPresenterProvider.get();
    }
}
