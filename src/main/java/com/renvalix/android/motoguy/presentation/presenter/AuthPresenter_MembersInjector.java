/*
 * Fills AuthPresenter's three injected fields (session repository, user repository and profile use
 * case) from providers that the injector holds. injectMembers rejects a null instance and then
 * sets all three fields in one pass. Each static inject method sets a single field from a given
 * provider and skips that null check. Each provider is queried at injection time, so whether
 * instances are shared depends on how the providers are bound.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public AuthPresenter_MembersInjector(
      Provider<SessionRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<AuthPresenter> create(
      Provider<SessionRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new AuthPresenter_MembersInjector(
          repositoryProvider,
          userRepositoryProvider,
          userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    // A null instance is refused with an explicit message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null one throws a plain
   * NullPointerException on the assignment.
   */
  public static void injectRepository(
      AuthPresenter instance, Provider<SessionRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectUserRepository(
      AuthPresenter instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectUserProfileUseCase(
      AuthPresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
