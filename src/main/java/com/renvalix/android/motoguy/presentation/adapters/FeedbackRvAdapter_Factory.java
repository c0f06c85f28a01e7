/*
 * Builds FeedbackRvAdapter instances for Dagger. Each get call creates a new adapter from the
 * current Context, then runs the members injector on it before returning it. The asserts reject
 * null providers only when Java assertions are enabled, and create is a static wrapper over the
 * constructor.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackRvAdapter_Factory implements Factory<FeedbackRvAdapter> {
  private final MembersInjector<FeedbackRvAdapter> feedbackRvAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public FeedbackRvAdapter_Factory(
      MembersInjector<FeedbackRvAdapter> feedbackRvAdapterMembersInjector,
      Provider<Context> contextProvider) {
    assert feedbackRvAdapterMembersInjector != null;
    this.feedbackRvAdapterMembersInjector = feedbackRvAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackRvAdapter get() {
    return MembersInjectors.injectMembers(
        feedbackRvAdapterMembersInjector, new FeedbackRvAdapter(contextProvider.get()));
  }

  public static Factory<FeedbackRvAdapter> create(
      MembersInjector<FeedbackRvAdapter> feedbackRvAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new FeedbackRvAdapter_Factory(feedbackRvAdapterMembersInjector, contextProvider);
  }
}
