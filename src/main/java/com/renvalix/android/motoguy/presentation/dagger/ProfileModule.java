/*
 * Dagger module for the profile area. Each @Provides method builds one presenter, adapter or
 * paginator with new; some take the Context binding from the graph and the rest take nothing. All
 * are ProfileScope, so a ProfileComponent builds each at most once and then reuses it. Some method
 * names differ from their types: userHomePresenter returns NavigationMenuPresenter,
 * userMapPresenter ServicesDataPresenter, and serviceOffersRvAdapter ServiceEditProfileRvAdapter.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.NavigateMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.PlacesRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.ServiceEditProfileRvAdapter;
import com.renvalix.android.motoguy.presentation.adapters.ServiceMenuRvAdapter;
import com.renvalix.android.motoguy.presentation.dagger.scope.ProfileScope;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.pagination.ServicePaginator;
import com.renvalix.android.motoguy.presentation.presenter.BookingPresenter;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.GetLocationPresenter;
import com.renvalix.android.motoguy.presentation.presenter.NavigationMenuPresenter;
import com.renvalix.android.motoguy.presentation.presenter.ServicesDataPresenter;

import dagger.Provides;

import javax.inject.Inject;

@dagger.Module
public class ProfileModule {

    @Provides
    @ProfileScope
    @Inject
    NavigationMenuPresenter userHomePresenter(Context context) {
        return new NavigationMenuPresenter(context);
    }

    @Provides
    @ProfileScope
    NavigateMenuRvAdapter navigateMenuRvAdapter() {
        return new NavigateMenuRvAdapter();
    }

    @Provides
    @ProfileScope
    @Inject
    PlacesRvAdapter placesRvAdapter(Context context) {
        return new PlacesRvAdapter(context);
    }

    @Provides
    @ProfileScope
    ServiceMenuRvAdapter serviceRvAdapter() {
        return new ServiceMenuRvAdapter();
    }

    @Provides
    @ProfileScope
    @Inject
    ServicesDataPresenter userMapPresenter(Context context) {
        return new ServicesDataPresenter(context);
    }

    @Provides
    @ProfileScope
    @Inject
    GetLocationPresenter getLocationPresenter(Context context) {
        return new GetLocationPresenter(context);
    }

    @Provides
    @ProfileScope
    @Inject
    CustomerReviewsPresenter userReviewsPresenter(Context context) {
        return new CustomerReviewsPresenter(context);
    }


    /**
     * Returns a BookingPresenter whatever the customer prefix suggests, and
     * ProfileModule_CustomerBookingPresenterFactory calls it.
     */
    @Provides
    @ProfileScope
    @Inject
    BookingPresenter customerBookingPresenter(Context context) {
        return new BookingPresenter(context);
    }


    /**
     * Built from the graph's Context; one adapter is reused by every target of the same
     * ProfileComponent.
     */
    @Provides
    @ProfileScope
    @Inject
    FeedbackRvAdapter feedbackRvAdapter(Context context) {
        return new FeedbackRvAdapter(context);
    }

    @Provides
    @ProfileScope
    ServiceEditProfileRvAdapter serviceOffersRvAdapter(){
        return new ServiceEditProfileRvAdapter();
    }

    /**
     * Because of the scope, one paginator is shared by every target of the component, so any state
     * it holds is shared too.
     */
    @Provides
    @ProfileScope
    ServicePaginator servicePaginator(){
        return new ServicePaginator();
    }

    /**
     * Same sharing applies as for servicePaginator.
     */
    @Provides
    @ProfileScope
    BookingPaginator bookingPaginator(){
        return new BookingPaginator();
    }
}
