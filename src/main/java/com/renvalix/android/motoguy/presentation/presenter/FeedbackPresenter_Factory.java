/*
 * Creates FeedbackPresenter instances for Dagger. get() builds a presenter from the provided
 * Context and then runs the members injector on it, so the constructor always runs before field
 * injection. Each get() call returns a new presenter, and any caching is left to the component
 * that holds this factory.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Context> contextProvider) {
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // MembersInjectors.injectMembers applies the injector and returns the same instance. The
    // injector's field writes therefore land after anything the constructor already set.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector, new FeedbackPresenter(contextProvider.get()));
  }

  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<Context> contextProvider) {
    return new FeedbackPresenter_Factory(feedbackPresenterMembersInjector, contextProvider);
  }
}
