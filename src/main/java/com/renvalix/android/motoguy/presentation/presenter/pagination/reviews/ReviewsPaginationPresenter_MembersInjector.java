/*
 * Dagger members injector that sets the useCase and feedbackUseCase fields of
 * ReviewsPaginationPresenter from two providers held since construction. injectMembers throws
 * NullPointerException for a null instance before touching either provider, then reads each
 * provider once. injectUseCase and injectFeedbackUseCase each set a single field from a provider
 * without that check.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.reviews;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.domain.FeedbackUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsPaginationPresenter_MembersInjector implements MembersInjector<ReviewsPaginationPresenter> {
  private final Provider<BookingUseCase> useCaseProvider;
  private final Provider<FeedbackUseCase> feedbackUseCaseProvider;

  public ReviewsPaginationPresenter_MembersInjector(Provider<BookingUseCase> useCaseProvider, Provider<FeedbackUseCase> feedbackUseCaseProvider) {  
    // Checked only with assertions on; otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert feedbackUseCaseProvider != null;
    this.feedbackUseCaseProvider = feedbackUseCaseProvider;
  }

  public static MembersInjector<ReviewsPaginationPresenter> create(Provider<BookingUseCase> useCaseProvider, Provider<FeedbackUseCase> feedbackUseCaseProvider) {  
      return new ReviewsPaginationPresenter_MembersInjector(useCaseProvider, feedbackUseCaseProvider);
  }

  @Override
  public void injectMembers(ReviewsPaginationPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's fields are package-private, which is why this class sits in the same package
    // and can assign them directly.
    instance.useCase = useCaseProvider.get();
    instance.feedbackUseCase = feedbackUseCaseProvider.get();
  }

  public static void injectUseCase(ReviewsPaginationPresenter instance, Provider<BookingUseCase> useCaseProvider) {  
    instance.useCase = useCaseProvider.get();
  }

  public static void injectFeedbackUseCase(ReviewsPaginationPresenter instance, Provider<FeedbackUseCase> feedbackUseCaseProvider) {  
    instance.feedbackUseCase = feedbackUseCaseProvider.get();
  }
}
