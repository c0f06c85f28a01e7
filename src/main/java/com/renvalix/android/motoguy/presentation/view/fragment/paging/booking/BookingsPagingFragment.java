/*
 * Shows one tab's page of bookings. injectComponent creates the presenter, onCreate configures it
 * from the fragment arguments through BookingsArgsBuilder, and createAdapter chooses a customer or
 * service adapter by asking the presenter about the user. While resumed, the fragment receives
 * item clicks from the adapter and forwards them to the presenter to open booking details. Each
 * update request attaches this view and asks the presenter to update; onPause removes the listener
 * and detaches the view. Progress requests from the presenter are shown with the refresh layout.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import android.arch.paging.PagedListAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.data.entity.bookings.BookingEntity;
import com.renvalix.android.motoguy.presentation.adapters.pagination.OnItemClickListener;
import com.renvalix.android.motoguy.presentation.adapters.pagination.PaginationAdapter;
import com.renvalix.android.motoguy.presentation.adapters.pagination.booking.BookingAdapter;
import com.renvalix.android.motoguy.presentation.adapters.pagination.booking.CustomerBookingAdapter;
import com.renvalix.android.motoguy.presentation.adapters.pagination.booking.ServiceBookingAdapter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PaginationContract;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsArgsBuilder;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsPaginationPresenter;
import com.renvalix.android.motoguy.presentation.view.fragment.paging.AbstractPagingFragment;

/**
 * Fragment that fetches and displays bookings for various tabs.
 */
public class BookingsPagingFragment extends AbstractPagingFragment<BookingEntity>
    implements OnItemClickListener<BookingEntity> {

  BookingsPaginationPresenter presenter;

  @Override
  protected void injectComponent(AppComponent appComponent) {
    // onCreate below calls presenter.setup, so it relies on this method having run first.
    presenter = new BookingsPaginationPresenter();
    presenter.getDaggerInjecting(getContext());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter.setup(new BookingsArgsBuilder().setup(getArguments()));
  }

  @Override
  public PagedListAdapter<BookingEntity, ?> createAdapter() {
    BookingAdapter<?> adapter;
    // The adapter type is fixed when the adapter is created, based on whether the presenter
    // reports the user as a customer.
    if (presenter.isUserCustomer()) {
      adapter = new CustomerBookingAdapter();
    } else {
      adapter = new ServiceBookingAdapter();
    }
    adapter.addListener(this);
    return adapter;
  }

  /**
   * Registers this fragment for item clicks each time it resumes, the counterpart of the removal
   * in onPause.
   */
  @Override
  public void onResume() {
    super.onResume();
    ((PaginationAdapter) getAdapter()).addListener(this);
  }

  @Override
  public void onUpdateRequested() {
    // Attaches before updating, so results reach this view even after onPause has detached it.
    presenter.attachView(this);
    presenter.update();
  }

  @Override
  public void showProgressBar() {
    showRefreshLayout();
  }

  @Override
  public void hideProgressBar() {
    hideRefreshLayout();
  }

  @Override
  public void onPause() {
    ((PaginationAdapter) getAdapter()).removeListener(this);
    // Detaches after removing the click listener, so no click or result reaches a paused fragment;
    // the superclass call comes last.
    presenter.detachView();
    super.onPause();
  }

  /**
   * The builder's Bundle becomes the arguments that onCreate hands back to
   * BookingsArgsBuilder.setup.
   */
  public static Fragment newInstance(PaginationContract.ArgsBuilder<Bundle> builder) {
    Fragment fragment = new BookingsPagingFragment();
    fragment.setArguments(builder.build());
    return fragment;
  }

  @Override
  public void onItemClick(BookingEntity item) {
    presenter.openBookingDetails(item);
  }
}
