/*
 * Fills the injected fields of the details activity from two providers: first the navigator
 * through the base activity's injector, then the presenter directly. The constructor keeps both
 * providers for later calls, and its asserts check for null only when assertions are enabled. Each
 * injection asks each provider for a value again.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServiceDetailActivity_MembersInjector implements MembersInjector<CustomerServiceDetailActivity> {
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ServiceProfilePresenter> presenterProvider;

    public CustomerServiceDetailActivity_MembersInjector(Provider<Navigator> navigatorProvider, Provider<ServiceProfilePresenter> presenterProvider) {
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CustomerServiceDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CustomerServiceDetailActivity> create(Provider<Navigator> navigatorProvider, Provider<ServiceProfilePresenter> presenterProvider) {
        return new CustomerServiceDetailActivity_MembersInjector(navigatorProvider, presenterProvider);
    }

    /**
     * Sets only the presenter and leaves the navigator untouched.
     */
    public static void injectPresenter(CustomerServiceDetailActivity instance, Provider<ServiceProfilePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
