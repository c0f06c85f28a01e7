/*
 * Dagger Factory returning ProfileModule.bookingPaginator() on each get() after a non-null check.
 * create builds it, and proxyBookingPaginator calls the module method directly without the check.
 */
package com.renvalix.android.motoguy.presentation.dagger;

import com.renvalix.android.motoguy.presentation.pagination.BookingPaginator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_BookingPaginatorFactory
    implements Factory<BookingPaginator> {
  private final ProfileModule module;

  public ProfileModule_BookingPaginatorFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BookingPaginator get() {
    // A null paginator from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bookingPaginator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookingPaginator> create(ProfileModule module) {
    return new ProfileModule_BookingPaginatorFactory(module);
  }

  /** Proxies {@link ProfileModule#bookingPaginator()}. */
  public static BookingPaginator proxyBookingPaginator(ProfileModule instance) {
    return instance.bookingPaginator();
  }
}
