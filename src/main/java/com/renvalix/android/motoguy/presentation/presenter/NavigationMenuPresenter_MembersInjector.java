/*
 * Sets the three @Inject fields of a NavigationMenuPresenter from their providers. It can set them
 * all together through injectMembers or one at a time through the static helpers. Only the
 * providers are kept, so each injection asks them for a value again.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;

import com.renvalix.android.motoguy.data.repository.SessionRepository;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationMenuPresenter_MembersInjector
    implements MembersInjector<NavigationMenuPresenter> {
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Context> contextProvider;
  private final Provider<SessionRepository> repositoryProvider;

  public NavigationMenuPresenter_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<SessionRepository> repositoryProvider) {
    // Asserts run only with Java assertions enabled, so a null provider otherwise fails later, at
    // its first get().
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NavigationMenuPresenter> create(
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<SessionRepository> repositoryProvider) {
    return new NavigationMenuPresenter_MembersInjector(
        navigatorProvider, contextProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(NavigationMenuPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order navigator, context, repository, each from one get() call on
    // its provider.
    instance.navigator = navigatorProvider.get();
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null, so a null one fails
   * on the field write.
   */
  public static void injectNavigator(
      NavigationMenuPresenter instance, Provider<Navigator> navigatorProvider) {
    instance.navigator = navigatorProvider.get();
  }

  public static void injectContext(
      NavigationMenuPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRepository(
      NavigationMenuPresenter instance, Provider<SessionRepository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
