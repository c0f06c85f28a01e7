/*
 * Supplies CustomerReviewsPresenter objects through Dagger's Factory interface by passing a
 * Context from contextProvider into ProfileModule.userReviewsPresenter. The binding is keyed by
 * the CustomerReviewsPresenter return type, whatever the method name says. Each get call obtains a
 * Context and calls the module method again.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.presenter.CustomerReviewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileModule_UserReviewsPresenterFactory implements Factory<CustomerReviewsPresenter> {
  private final ProfileModule module;

  // The provider is read lazily in get, so no Context is requested until a presenter is needed.
  private final Provider<Context> contextProvider;

  public ProfileModule_UserReviewsPresenterFactory(ProfileModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CustomerReviewsPresenter get() {
    // If the module returns null, this throws a NullPointerException carrying this message instead
    // of returning null.
    return Preconditions.checkNotNull(
        module.userReviewsPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerReviewsPresenter> create(ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_UserReviewsPresenterFactory(module, contextProvider);
  }

  // Calls the module directly with a Context from the caller, without the provider or the null
  // check.
  public static CustomerReviewsPresenter proxyUserReviewsPresenter(ProfileModule instance,
      Context context) {
    return instance.userReviewsPresenter(context);
  }
}
