/*
 * Supplies FeedbackUseCase by taking a Context from the provider and calling BookingModule's
 * feedbackUseCase on each get. It stores nothing, so every call returns a new use case unless the
 * component caches this factory under the booking scope.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import android.content.Context;

import com.renvalix.android.motoguy.domain.FeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_FeedbackUseCaseFactory implements Factory<FeedbackUseCase> {
  private final BookingModule module;

  private final Provider<Context> contextProvider;

  public BookingModule_FeedbackUseCaseFactory(
      BookingModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // The asserts run only when assertions are enabled; without them a null module or provider
    // fails on the first get instead.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackUseCase get() {
    return Preconditions.checkNotNull(
        module.feedbackUseCase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackUseCase> create(
      BookingModule module, Provider<Context> contextProvider) {
    return new BookingModule_FeedbackUseCaseFactory(module, contextProvider);
  }

  /** Proxies {@link BookingModule#feedbackUseCase(Context)}. */
  public static FeedbackUseCase proxyFeedbackUseCase(BookingModule instance, Context context) {
    return instance.feedbackUseCase(context);
  }
}
