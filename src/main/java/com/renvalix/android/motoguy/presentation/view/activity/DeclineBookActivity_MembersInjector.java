package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.BookingDetailPresenter;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills DeclineBookActivity's injected fields: first the base class's navigator, then the three
 * presenters.
 */
public final class DeclineBookActivity_MembersInjector implements MembersInjector<DeclineBookActivity> {

    private final Provider<Navigator> navigatorProvider;

    private final Provider<BookingPresenter> bookingPresenterProvider;

    private final Provider<BookingDetailPresenter> bookingDetailPresenterProvider;

    private final Provider<ServiceProfilePresenter> serviceProfilePresenterProvider;

    public DeclineBookActivity_MembersInjector(Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider,
            Provider<BookingDetailPresenter> bookingDetailPresenterProvider,
            Provider<ServiceProfilePresenter> serviceProfilePresenterProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert bookingPresenterProvider != null;
        this.bookingPresenterProvider = bookingPresenterProvider;
        assert bookingDetailPresenterProvider != null;
        this.bookingDetailPresenterProvider = bookingDetailPresenterProvider;
        assert serviceProfilePresenterProvider != null;
        this.serviceProfilePresenterProvider = serviceProfilePresenterProvider;
    }

    public static MembersInjector<DeclineBookActivity> create(Provider<Navigator> navigatorProvider,
            Provider<BookingPresenter> bookingPresenterProvider,
            Provider<BookingDetailPresenter> bookingDetailPresenterProvider,
            Provider<ServiceProfilePresenter> serviceProfilePresenterProvider) {
        return new DeclineBookActivity_MembersInjector(navigatorProvider, bookingPresenterProvider,
                bookingDetailPresenterProvider, serviceProfilePresenterProvider);
    }

    @Override
    public void injectMembers(DeclineBookActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        instance.bookingPresenter = bookingPresenterProvider.get();
        instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
        instance.serviceProfilePresenter = serviceProfilePresenterProvider.get();
    }

    public static void injectBookingPresenter(DeclineBookActivity instance,
            Provider<BookingPresenter> bookingPresenterProvider) {
        instance.bookingPresenter = bookingPresenterProvider.get();
    }

    public static void injectBookingDetailPresenter(DeclineBookActivity instance,
            Provider<BookingDetailPresenter> bookingDetailPresenterProvider) {
        instance.bookingDetailPresenter = bookingDetailPresenterProvider.get();
    }

    public static void injectServiceProfilePresenter(DeclineBookActivity instance,
            Provider<ServiceProfilePresenter> serviceProfilePresenterProvider) {
        instance.serviceProfilePresenter = serviceProfilePresenterProvider.get();
    }
}
