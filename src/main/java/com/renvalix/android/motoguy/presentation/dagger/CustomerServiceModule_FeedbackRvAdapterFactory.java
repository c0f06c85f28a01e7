/*
 * Produces FeedbackRvAdapter objects by reading a Context from its provider and passing it to
 * CustomerServiceModule.feedbackRvAdapter. Every get() calls the module method again, so reuse of
 * one adapter has to come from a caller that caches the result.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.presentation.adapters.FeedbackRvAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerServiceModule_FeedbackRvAdapterFactory
    implements Factory<FeedbackRvAdapter> {
  private final CustomerServiceModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts reject null arguments only when Java assertions are enabled.
   */
  public CustomerServiceModule_FeedbackRvAdapterFactory(
      CustomerServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackRvAdapter get() {
    // A null from the module method becomes a NullPointerException with this message instead of a
    // null adapter.
    return Preconditions.checkNotNull(
        module.feedbackRvAdapter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackRvAdapter> create(
      CustomerServiceModule module, Provider<Context> contextProvider) {
    return new CustomerServiceModule_FeedbackRvAdapterFactory(module, contextProvider);
  }

  /**
   * Calls the module method with a given Context, with no provider and no null check.
   */
  public static FeedbackRvAdapter proxyFeedbackRvAdapter(
      CustomerServiceModule instance, Context context) {
    return instance.feedbackRvAdapter(context);
  }
}
