/*
 * Fills the four @Inject fields of CustomerReviewsFragment from Dagger Provider instances. The
 * constructor stores one provider per field. injectMembers asks each provider for a value in field
 * order, and the static inject methods set a single field at a time. The fields are
 * package-private, so this class sits in the same package to assign them directly.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;
import com.renvalix.android.motoguy.presentation.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerReviewsFragment_MembersInjector
        implements MembersInjector<CustomerReviewsFragment> {
    private final Provider<FeedbackRvAdapter> adapterProvider;
    private final Provider<CustomerReviewsPresenter> presenterProvider;
    private final Provider<FeedbackPresenter> feedbackPresenterProvider;
    private final Provider<BookingPaginator> paginatorProvider;

    public CustomerReviewsFragment_MembersInjector(
            Provider<FeedbackRvAdapter> adapterProvider,
            Provider<CustomerReviewsPresenter> presenterProvider,
            Provider<FeedbackPresenter> feedbackPresenterProvider,
            Provider<BookingPaginator> paginatorProvider) {
        // Assertions run only when they are enabled on the VM; with them off, a null provider is
        // stored and surfaces as a NullPointerException in injectMembers.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert feedbackPresenterProvider != null;
        this.feedbackPresenterProvider = feedbackPresenterProvider;
        assert paginatorProvider != null;
        this.paginatorProvider = paginatorProvider;
    }

    /**
     * Static factory that only forwards the four providers to the constructor.
     */
    public static MembersInjector<CustomerReviewsFragment> create(
            Provider<FeedbackRvAdapter> adapterProvider,
            Provider<CustomerReviewsPresenter> presenterProvider,
            Provider<FeedbackPresenter> feedbackPresenterProvider,
            Provider<BookingPaginator> paginatorProvider) {
        return new CustomerReviewsFragment_MembersInjector(
                adapterProvider, presenterProvider, feedbackPresenterProvider, paginatorProvider);
    }

    @Override
    public void injectMembers(CustomerReviewsFragment instance) {
        // A null target fails at once with an explicit message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is called at injection time, so the providers' scoping decides whether
        // separate fragments share an instance.
        instance.adapter = adapterProvider.get();
        instance.presenter = presenterProvider.get();
        instance.feedbackPresenter = feedbackPresenterProvider.get();
        instance.paginator = paginatorProvider.get();
    }

    /**
     * These per-field setters assign one field from a given provider without building a whole
     * injector.
     */
    public static void injectAdapter(
            CustomerReviewsFragment instance, Provider<FeedbackRvAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectPresenter(
            CustomerReviewsFragment instance, Provider<CustomerReviewsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectFeedbackPresenter(
            CustomerReviewsFragment instance,
            Provider<FeedbackPresenter> feedbackPresenterProvider) {
        instance.feedbackPresenter = feedbackPresenterProvider.get();
    }

    public static void injectPaginator(
            CustomerReviewsFragment instance, Provider<BookingPaginator> paginatorProvider) {
        instance.paginator = paginatorProvider.get();
    }
}
