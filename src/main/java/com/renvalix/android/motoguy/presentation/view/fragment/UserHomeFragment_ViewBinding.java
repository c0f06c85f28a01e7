/*
 * Connects UserHomeFragment's list, sliding panel, search field, service detail widgets,
 * opening-hours texts and refresh layout to views in the inflated layout, and wires four clickable
 * views to the fragment's handler methods. Views that only carry a click handler are kept in this
 * class's own fields, not the fragment's, because unbind needs them to remove the listeners.
 * Construction and unbind form a single pair: after unbind this object holds no references and
 * cannot be reused, and calling unbind again throws.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class UserHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  private UserHomeFragment target;

  /**
   * Held only so that unbind can detach its listener.
   */
  private View filterButtonView;

  private View verifyView;

  private View emergencyButtonView;

  private View plannedServiceButtonView;

  @UiThread
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws during
    // construction and names the member from the quoted string. The fragment's layout must
    // therefore contain all these ids.
    target.placeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.place_rv, "field 'placeListRecyclerView'", RecyclerView.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.noItemsTextView = Utils.findRequiredViewAsType(source, R.id.text_no_items, "field 'noItemsTextView'", TextView.class);
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchField'", AppCompatEditText.class);
    // These two are bound as plain View with no type check, so any kind of view satisfies them.
    target.searchServiceLayout = Utils.findRequiredView(source, R.id.search_service_layout, "field 'searchServiceLayout'");
    target.serviceInfoLayout = Utils.findRequiredView(source, R.id.service_info_layout, "field 'serviceInfoLayout'");
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'serviceRatingBar'", RatingBar.class);
    target.serviceDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'serviceDistance'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'serviceAddress'", TextView.class);
    target.serviceEmail = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'serviceEmail'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'serviceName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.expandableGroupsContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_items, "field 'expandableGroupsContainerLayout'", LinearLayout.class);
    target.expandableGroupsContainer = Utils.findRequiredViewAsType(source, R.id.expandable_groups_container, "field 'expandableGroupsContainer'", LinearLayout.class);
    target.monFriHours = Utils.findRequiredViewAsType(source, R.id.mon_fri_hours, "field 'monFriHours'", TextView.class);
    target.weekendHours = Utils.findRequiredViewAsType(source, R.id.weekend_hours, "field 'weekendHours'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    filterButtonView = Utils.findRequiredView(source, R.id.filter_btn, "method 'onFilterClick'");
    // Each handler is wrapped in a debouncing listener, so rapid repeated taps do not fire
    // handlers repeatedly. The clicked view is ignored, because every handler takes no arguments.
    filterButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    // The handler name is the generic onClick, so service_item is the only view routed to it.
    verifyView = Utils.findRequiredView(source, R.id.service_item, "method 'onClick'");
    verifyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The emergency and planned buttons have handlers of their own and do not share onFilterClick.
    emergencyButtonView = Utils.findRequiredView(source, R.id.emergency_filter_btn, "method 'onEmergencyFilterButtonClick'");
    emergencyButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmergencyFilterButtonClick();
      }
    });
    plannedServiceButtonView = Utils.findRequiredView(source, R.id.planned_filter_btn, "method 'onPlannedFilterButtonClick'");
    plannedServiceButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlannedFilterButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before the fragment's references are cleared.
    UserHomeFragment target = this.target;
    // A second unbind throws here instead of failing on the click-view fields that were already
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the fragment no hold on the views of a layout it no longer
    // shows.
    target.placeListRecyclerView = null;
    target.slidingUpPanelLayout = null;
    target.noItemsTextView = null;
    target.searchField = null;
    target.searchServiceLayout = null;
    target.serviceInfoLayout = null;
    target.serviceRatingBar = null;
    target.serviceDistance = null;
    target.serviceAddress = null;
    target.serviceEmail = null;
    target.servicePhone = null;
    target.serviceName = null;
    target.scrollView = null;
    target.expandableGroupsContainerLayout = null;
    target.expandableGroupsContainer = null;
    target.monFriHours = null;
    target.weekendHours = null;
    target.refreshLayout = null;

    // Listeners are removed before the view fields are nulled, because each anonymous listener
    // holds the fragment as its target.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    emergencyButtonView.setOnClickListener(null);
    emergencyButtonView = null;
    plannedServiceButtonView.setOnClickListener(null);
    plannedServiceButtonView = null;
  }
}
