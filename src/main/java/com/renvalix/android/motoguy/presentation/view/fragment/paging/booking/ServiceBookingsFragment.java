/*
 * Service version of the bookings holder, with three tabs: pending; accepted and closed; and
 * declined and canceled. Each tab's page is a BookingsPagingFragment configured by a service
 * BookingsArgsBuilder, with this fragment's instance id as the user id and its booking type. Only
 * the toolbar title depends on the type; the tab icons stay the same for planned and emergency.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.presenter.pagination.bookings.BookingsArgsBuilder;
import com.renvalix.android.motoguy.presentation.view.adapter.CustomTabPagerAdapter;

import java.util.Arrays;
import java.util.List;

public class ServiceBookingsFragment extends AbstractBookingsFragment {

  /**
   * Stores both values under the keys that setUpArguments reads; the type chooses the title
   * through getTitleResId.
   */
  public static Fragment newInstance(int instanceId, String type) {
    Bundle args = new Bundle();
    args.putInt(INSTANCE_ID, instanceId);
    args.putString(TYPE_KEY, type);
    Fragment serviceBookingsFragment = new ServiceBookingsFragment();
    serviceBookingsFragment.setArguments(args);
    return serviceBookingsFragment;
  }

  @Override
  protected int getTitleResId(boolean isPlanned) {
    // For example, a PLANNED type gives service_type_planned; EMERGENCY or any other type gives
    // service_type_emergency.
    return isPlanned ? R.string.service_type_planned : R.string.service_type_emergency;
  }

  @Override
  public List<CustomTabPagerAdapter.Item> createPagerItems() {
    // The icons are fixed whatever the type, unlike the customer variant, which switches icons for
    // emergency.
    int statusNewDrawableRes = R.drawable.ic_booking_active_new_tab;
    int statusAcceptedDrawableRes = R.drawable.ic_booking_complited;
    int statusDeclinedDrawableRes = R.drawable.ic_booking_declained;
    // Tabs follow the list order. A closed booking is listed under the accepted tab and a canceled
    // one under the declined tab, so each of the five statuses appears in exactly one tab.
    return Arrays.asList(
        new CustomTabPagerAdapter.Item(getContext())
            .setTitle(R.string.customer_booking_new)
            .setFragment(BookingsPagingFragment.newInstance(BookingsArgsBuilder
                                                                .newServiceInstance()
                                                                .setUserId(getInstanceId())
                                                                .setBookingType(getType())
                                                                .setBookingStatuses(PENDING_TYPE)))
            .setImageIcon(statusNewDrawableRes),
        new CustomTabPagerAdapter.Item(getContext())
            .setTitle(R.string.accepted_type_title)
            .setFragment(BookingsPagingFragment.newInstance(BookingsArgsBuilder
                                                                .newServiceInstance()
                                                                .setUserId(getInstanceId())
                                                                .setBookingType(getType())
                                                                .setBookingStatuses(ACCEPTED_TYPE,
                                                                                    CLOSED_TYPE)))
            .setImageIcon(statusAcceptedDrawableRes),
        new CustomTabPagerAdapter.Item(getContext())
            .setTitle(R.string.declined_type_title)
            .setFragment(BookingsPagingFragment.newInstance(BookingsArgsBuilder
                                                                .newServiceInstance()
                                                                .setUserId(getInstanceId())
                                                                .setBookingType(getType())
                                                                .setBookingStatuses(DECLINED_TYPE,
                                                                                    CANCELED_TYPE)))
            .setImageIcon(statusDeclinedDrawableRes)
    );
  }
}
