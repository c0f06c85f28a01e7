/*
 * Supplies BookingPaginator instances to Dagger through one shared factory object, and each get
 * call builds a fresh paginator with the no-argument constructor.
 */
package com.renvalix.android.motoguy.presentation.pagination;

import dagger.internal.Factory;

public final class BookingPaginator_Factory implements Factory<BookingPaginator> {
  private static final BookingPaginator_Factory INSTANCE = new BookingPaginator_Factory();

  @Override
    public BookingPaginator get() {
    return new BookingPaginator();
  }

  public static Factory<BookingPaginator> create() {
    return (Factory<BookingPaginator>) INSTANCE;
  }
}
