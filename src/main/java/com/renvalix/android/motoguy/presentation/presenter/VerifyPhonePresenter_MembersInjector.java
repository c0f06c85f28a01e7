/*
 * Sets the five @Inject fields of VerifyPhonePresenter from their providers. injectMembers assigns
 * all of them in one pass, taking one value from each provider per call, while the static inject
 * methods each set a single field. The factory calls injectMembers right after the constructor, so
 * these values replace whatever the presenter's own getDaggerInjecting call put into the same
 * fields.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.UserRepository;
import com.renvalix.android.motoguy.domain.AuthUseCase;
import com.renvalix.android.motoguy.domain.UserProfileUseCase;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhonePresenter_MembersInjector implements MembersInjector<VerifyPhonePresenter> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthUseCase> authUseCaseProvider;

  private final Provider<UserProfileUseCase> userProfileUseCaseProvider;

  public VerifyPhonePresenter_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and fails at the first injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert authUseCaseProvider != null;
    this.authUseCaseProvider = authUseCaseProvider;
    assert userProfileUseCaseProvider != null;
    this.userProfileUseCaseProvider = userProfileUseCaseProvider;
  }

  public static MembersInjector<VerifyPhonePresenter> create(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthUseCase> authUseCaseProvider,
      Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    return new VerifyPhonePresenter_MembersInjector(
        navigatorProvider,
        contextProvider,
        userRepositoryProvider,
        authUseCaseProvider,
        userProfileUseCaseProvider);
  }

  @Override
  public void injectMembers(VerifyPhonePresenter instance) {
    // A null instance gets an explicit NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter's fields are package-private, which is why this class sits in the same package
    // and can assign them directly.
    instance.navigator = navigatorProvider.get();
    instance.context = contextProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.authUseCase = authUseCaseProvider.get();
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }

  /**
   * Same assignment as the matching line in injectMembers, usable for one field without building
   * an injector.
   */
  public static void injectNavigator(
      VerifyPhonePresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Like the other static helpers, it reads the provider once and does no null check on instance.
   */
  public static void injectContext(
      VerifyPhonePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectUserRepository(
      VerifyPhonePresenter instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAuthUseCase(
      VerifyPhonePresenter instance, Provider<AuthUseCase> authUseCaseProvider) {
    instance.authUseCase = authUseCaseProvider.get();
  }

  public static void injectUserProfileUseCase(
      VerifyPhonePresenter instance, Provider<UserProfileUseCase> userProfileUseCaseProvider) {
    instance.userProfileUseCase = userProfileUseCaseProvider.get();
  }
}
