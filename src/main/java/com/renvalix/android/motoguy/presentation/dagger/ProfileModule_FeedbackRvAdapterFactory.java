/*
 * Dagger Factory for FeedbackRvAdapter: get() resolves a Context from its provider and passes it
 * to ProfileModule.feedbackRvAdapter, rejecting a null result. create wraps the constructor, and
 * proxyFeedbackRvAdapter calls the module directly with a caller-given Context and no check.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_FeedbackRvAdapterFactory
    implements Factory<FeedbackRvAdapter> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_FeedbackRvAdapterFactory(
      ProfileModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackRvAdapter get() {
    // Each get() builds through the module again, and a null adapter becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.feedbackRvAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackRvAdapter> create(
      ProfileModule module,
      Provider<Context> contextProvider) {
    return new ProfileModule_FeedbackRvAdapterFactory(module, contextProvider);
  }

  /** Proxies {@link ProfileModule#feedbackRvAdapter(Context)}. */
  public static FeedbackRvAdapter proxyFeedbackRvAdapter(
      ProfileModule instance,
      Context context) {
    return instance.feedbackRvAdapter(context);
  }
}
