/*
 * Fills the injectable fields of a ServiceFeedbackActivity from four Provider objects that are
 * stored when the injector is built. injectMembers first passes the navigator provider to
 * BaseActivity_MembersInjector so the base activity's field gets set, then takes one value each
 * for adapter, presenter and paginator. The static inject methods do the same for one field at a
 * time.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;
import com.renvalix.android.motoguy.presentation.base.BaseActivity_MembersInjector;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;
import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;
import com.renvalix.android.motoguy.presentation.presenter.ServiceReviewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceFeedbackActivity_MembersInjector implements MembersInjector<ServiceFeedbackActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<FeedbackRvAdapter> adapterProvider;

  private final Provider<ServiceReviewsPresenter> presenterProvider;

  private final Provider<BookingPaginator> paginatorProvider;

  public ServiceFeedbackActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<FeedbackRvAdapter> adapterProvider,
      Provider<ServiceReviewsPresenter> presenterProvider,
      Provider<BookingPaginator> paginatorProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert paginatorProvider != null;
    this.paginatorProvider = paginatorProvider;
  }

  public static MembersInjector<ServiceFeedbackActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<FeedbackRvAdapter> adapterProvider,
      Provider<ServiceReviewsPresenter> presenterProvider,
      Provider<BookingPaginator> paginatorProvider) {
    return new ServiceFeedbackActivity_MembersInjector(
        navigatorProvider, adapterProvider, presenterProvider, paginatorProvider);
  }

  @Override
  public void injectMembers(ServiceFeedbackActivity instance) {
    // A null activity fails here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The navigator field belongs to the base activity, so setting it is delegated to the base
    // class injector.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider);
    // Each get() result is stored as returned; whether it is a new object or a shared one depends
    // on the provider.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.paginator = paginatorProvider.get();
  }

  public static void injectAdapter(
      ServiceFeedbackActivity instance, Provider<FeedbackRvAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      ServiceFeedbackActivity instance, Provider<ServiceReviewsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPaginator(
      ServiceFeedbackActivity instance, Provider<BookingPaginator> paginatorProvider) {
    instance.paginator = paginatorProvider.get();
  }
}
