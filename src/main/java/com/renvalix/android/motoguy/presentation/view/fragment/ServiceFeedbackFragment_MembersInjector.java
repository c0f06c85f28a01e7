/*
 * Injects a ServiceFeedbackFragment's adapter, presenter and paginator fields from three Dagger
 * providers supplied at construction. injectMembers fills all three fields in one call, and the
 * static inject methods set one field each from a provider passed in. The fields are written
 * directly, so they must be visible to this class, which is in the fragment's package.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFeedbackFragment_MembersInjector
        implements MembersInjector<ServiceFeedbackFragment> {
    private final Provider<FeedbackRvAdapter> adapterProvider;
    private final Provider<ServiceReviewsPresenter> presenterProvider;
    private final Provider<BookingPaginator> paginatorProvider;

    public ServiceFeedbackFragment_MembersInjector(Provider<FeedbackRvAdapter> adapterProvider,
                                                   Provider<ServiceReviewsPresenter> presenterProvider,
                                                   Provider<BookingPaginator> paginatorProvider) {
        // These null checks are Java asserts, so they take effect only when assertions are enabled
        // at run time.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert paginatorProvider != null;
        this.paginatorProvider = paginatorProvider;
    }

    public static MembersInjector<ServiceFeedbackFragment> create(
            Provider<FeedbackRvAdapter> adapterProvider,
            Provider<ServiceReviewsPresenter> presenterProvider,
            Provider<BookingPaginator> paginatorProvider) {
        return new ServiceFeedbackFragment_MembersInjector(
                adapterProvider, presenterProvider, paginatorProvider);
    }

    @Override
    public void injectMembers(ServiceFeedbackFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets whatever its provider returns on this call, in the order adapter,
        // presenter, paginator.
        instance.adapter = adapterProvider.get();
        instance.presenter = presenterProvider.get();
        instance.paginator = paginatorProvider.get();
    }

    /**
     * Unlike injectMembers, these static setters do not check the instance, so a null instance
     * fails on the field write itself.
     */
    public static void injectAdapter(
            ServiceFeedbackFragment instance, Provider<FeedbackRvAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectPresenter(
            ServiceFeedbackFragment instance,
            Provider<ServiceReviewsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectPaginator(
            ServiceFeedbackFragment instance, Provider<BookingPaginator> paginatorProvider) {
        instance.paginator = paginatorProvider.get();
    }
}
