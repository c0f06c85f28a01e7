/*
 * Creates FeedbackUseCase instances for dependency injection. get() builds one with the Context
 * from contextProvider, then runs the members injector on it so its injected fields are set, and
 * each get() call builds a new instance. The assert checks run only when Java assertions are
 * enabled; otherwise null arguments are stored unchecked and fail later in get().
 */
package com.renvalix.android.motoguy.domain;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackUseCase_Factory implements Factory<FeedbackUseCase> {
  private final MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector;

  private final Provider<Context> contextProvider;

  public FeedbackUseCase_Factory(
      MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    assert feedbackUseCaseMembersInjector != null;
    this.feedbackUseCaseMembersInjector = feedbackUseCaseMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackUseCase get() {
    return MembersInjectors.injectMembers(
        feedbackUseCaseMembersInjector, new FeedbackUseCase(contextProvider.get()));
  }

  public static Factory<FeedbackUseCase> create(
      MembersInjector<FeedbackUseCase> feedbackUseCaseMembersInjector,
      Provider<Context> contextProvider) {
    return new FeedbackUseCase_Factory(feedbackUseCaseMembersInjector, contextProvider);
  }
}
