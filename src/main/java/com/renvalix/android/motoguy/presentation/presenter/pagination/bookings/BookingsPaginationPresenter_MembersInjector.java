/*
 * Dagger members injector that fills the two @Inject fields of BookingsPaginationPresenter,
 * useCase and navigator, from providers given at construction. injectMembers rejects a null
 * instance with a NullPointerException and then asks each provider once. The static inject methods
 * set one field each without that null check.
 */
package com.renvalix.android.motoguy.presentation.presenter.pagination.bookings;

import com.renvalix.android.motoguy.domain.BookingUseCase;
import com.renvalix.android.motoguy.presentation.navigators.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingsPaginationPresenter_MembersInjector implements MembersInjector<BookingsPaginationPresenter> {
  private final Provider<BookingUseCase> useCaseProvider;
  private final Provider<Navigator> navigatorProvider;

  public BookingsPaginationPresenter_MembersInjector(Provider<BookingUseCase> useCaseProvider, Provider<Navigator> navigatorProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up as a NullPointerException on the first injectMembers call.
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BookingsPaginationPresenter> create(Provider<BookingUseCase> useCaseProvider, Provider<Navigator> navigatorProvider) {  
      return new BookingsPaginationPresenter_MembersInjector(useCaseProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BookingsPaginationPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether the presenter gets a shared or a new instance
    // depends on the provider's scope.
    instance.useCase = useCaseProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  public static void injectUseCase(BookingsPaginationPresenter instance, Provider<BookingUseCase> useCaseProvider) {  
    instance.useCase = useCaseProvider.get();
  }

  public static void injectNavigator(BookingsPaginationPresenter instance, Provider<Navigator> navigatorProvider) {  
    instance.navigator = navigatorProvider.get();
  }
}
