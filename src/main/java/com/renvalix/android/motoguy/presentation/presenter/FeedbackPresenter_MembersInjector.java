/*
 * Sets FeedbackPresenter's feedbackUseCase field from a provider held since construction.
 * injectMembers rejects a null instance first. The static helper instead takes its own provider
 * and does no null check. The field is written directly, so it must stay visible to this package.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import com.renvalix.android.motoguy.domain.FeedbackUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackPresenter_MembersInjector
    implements MembersInjector<FeedbackPresenter> {
  private final Provider<FeedbackUseCase> feedbackUseCaseProvider;

  public FeedbackPresenter_MembersInjector(Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    assert feedbackUseCaseProvider != null;
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    return new FeedbackPresenter_MembersInjector(feedbackUseCaseProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider and replaces whatever the presenter's
    // constructor injection already stored.
    instance.feedbackUseCase = feedbackUseCaseProvider.get();
  }

  public static void injectFeedbackUseCase(
      FeedbackPresenter instance, Provider<FeedbackUseCase> feedbackUseCaseProvider) {
    instance.feedbackUseCase = feedbackUseCaseProvider.get();
  }
}
