/*
 * Customer version of the bookings holder, with two tabs: one for pending and accepted bookings,
 * and one for declined, canceled and closed ones. Each tab hosts a BookingsPagingFragment
 * configured by a customer BookingsArgsBuilder that carries this fragment's instance id as the
 * user id and its booking type. The emergency type switches both tab icons to emergency icons; any
 * other type uses the booking icons.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsArgsBuilder;
import com.renvalix.android.motoguy.presentation.view.adapter.CustomTabPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class CustomerBookingsFragment extends AbstractBookingsFragment {

  /**
   * Stores both values under the keys that setUpArguments reads; the type should be PLANNED or
   * EMERGENCY, since the title and icons depend on it.
   */
  public static Fragment newInstance(int instanceId, String type) {
    Bundle args = new Bundle();
    args.putInt(INSTANCE_ID, instanceId);
    args.putString(TYPE_KEY, type);
    Fragment customerBookingsFragment = new CustomerBookingsFragment();
    customerBookingsFragment.setArguments(args);
    return customerBookingsFragment;
  }

  @Override
  protected int getTitleResId(boolean isPlanned) {
    // For example, a PLANNED type gives customer_booking, and EMERGENCY gives customer_emergency.
    return isPlanned ? R.string.customer_booking : R.string.customer_emergency;
  }

  @Override
  public List<CustomTabPagerAdapter.Item> createPagerItems() {
    int statusNewDrawableRes;
    int statusCompletedDrawableRes;
    // For example, an EMERGENCY type gives ic_emergency_new and ic_emergency_complited, while
    // PLANNED gives ic_booking_active_new_tab and ic_booking_complited.
    if (getType().equals(AbstractBookingsFragment.EMERGENCY)) {
      statusNewDrawableRes = R.drawable.ic_emergency_new;
      statusCompletedDrawableRes = R.drawable.ic_emergency_complited;
    } else {
      statusNewDrawableRes = R.drawable.ic_booking_active_new_tab;
      statusCompletedDrawableRes = R.drawable.ic_booking_complited;
    }
    // The list order sets the tab order, and new page fragments are built on every call, so every
    // status string appears in exactly one of the two tabs.
    return Arrays.asList(
        new CustomTabPagerAdapter.Item(getContext())
            .setTitle(R.string.customer_booking_new)
            .setFragment(BookingsPagingFragment.newInstance(BookingsArgsBuilder
                                                                .newCustomerInstance()
                                                                .setUserId(getInstanceId())
                                                                .setBookingType(getType())
                                                                .setBookingStatuses(PENDING_TYPE,
                                                                                    ACCEPTED_TYPE)))
            .setImageIcon(statusNewDrawableRes),
        new CustomTabPagerAdapter.Item(getContext())
            .setTitle(R.string.customer_booking_completed)
            .setFragment(BookingsPagingFragment.newInstance(BookingsArgsBuilder
                                                                .newCustomerInstance()
                                                                .setUserId(getInstanceId())
                                                                .setBookingType(getType())
                                                                .setBookingStatuses(DECLINED_TYPE,
                                                                                    CANCELED_TYPE,
                                                                                    CLOSED_TYPE)))
            .setImageIcon(statusCompletedDrawableRes)
    );
  }
}
