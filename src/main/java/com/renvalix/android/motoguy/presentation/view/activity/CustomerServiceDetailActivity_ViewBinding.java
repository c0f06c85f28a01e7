/*
 * Connects the details activity to its inflated layout. Each annotated field is looked up by id in
 * the source view, cast to the field's type and assigned, and four views receive click listeners
 * that call the activity's handlers. The one-argument constructor uses the window's decor view as
 * the source, so it must run after setContentView. unbind reverses all of this, clearing the
 * activity's view fields and removing the listeners, and the binding keeps its own references to
 * the clickable views for that purpose.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CustomerServiceDetailActivity_ViewBinding implements Unbinder {
  private CustomerServiceDetailActivity target;

  /**
   * Clickable views kept separately so unbind can still detach their listeners after the
   * activity's fields have been cleared.
   */
  private View requestEmergencyView;
  private View bookServiceView;
  private View allReviewsView;
  private View arrowReviewsView;

  @UiThread
  public CustomerServiceDetailActivity_ViewBinding(CustomerServiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceDetailActivity_ViewBinding(final CustomerServiceDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error that includes the quoted description when the id
    // is missing or the view has another type, so every id listed here must exist in the
    // activity's layout.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'serviceRatingBar'", RatingBar.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'serviceDescription'", TextView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'serviceName'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'serviceAddress'", TextView.class);
    target.serviceRatingText = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'serviceRatingText'", TextView.class);
    target.serviceEmail = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'serviceEmail'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.monFriHours = Utils.findRequiredViewAsType(source, R.id.mon_fri_hours, "field 'monFriHours'", TextView.class);
    target.weekendHours = Utils.findRequiredViewAsType(source, R.id.weekend_hours, "field 'weekendHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_request_emergency, "field 'requestEmergencyTv' and method 'onClickRequestEmergency'");
    target.requestEmergencyTv = Utils.castView(view, R.id.tv_request_emergency, "field 'requestEmergencyTv'", TextView.class);
    requestEmergencyView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so rapid
    // taps start the emergency flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRequestEmergency();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.pager_customer_service_photo, "field 'bannerViewPager'", ViewPager.class);
    target.expandableGroupsContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_items, "field 'expandableGroupsContainerLayout'", LinearLayout.class);
    target.expandableGroupsContainer = Utils.findRequiredViewAsType(source, R.id.expandable_groups_container, "field 'expandableGroupsContainer'", LinearLayout.class);
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circle_state, "field 'circleLayout'", LinearLayout.class);
    target.fabBtn = Utils.findRequiredView(source, R.id.fab_booking, "field 'fabBtn'");
    view = Utils.findRequiredView(source, R.id.book_service_layout, "field 'bookServiceLayout' and method 'onBookServiceClick'");
    target.bookServiceLayout = Utils.castView(view, R.id.book_service_layout, "field 'bookServiceLayout'", RelativeLayout.class);
    bookServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookServiceClick();
      }
    });
    // Both review views call the same handler, which gives two tap targets for one action.
    view = Utils.findRequiredView(source, R.id.all_reviews, "field 'allReviewsTextView' and method 'onReviewsClick'");
    target.allReviewsTextView = view;
    allReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_reviews, "field 'arrowReviewsImageView' and method 'onReviewsClick'");
    target.arrowReviewsImageView = view;
    arrowReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
    target.ivPlaceholder = Utils.findRequiredView(source, R.id.placeholder_service_photo, "field 'ivPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingUpPanelLayout = null;
    target.serviceRatingBar = null;
    target.serviceDescription = null;
    target.serviceName = null;
    target.serviceAddress = null;
    target.serviceRatingText = null;
    target.serviceEmail = null;
    target.servicePhone = null;
    target.monFriHours = null;
    target.weekendHours = null;
    target.requestEmergencyTv = null;
    target.toolbar = null;
    target.bannerViewPager = null;
    target.expandableGroupsContainerLayout = null;
    target.expandableGroupsContainer = null;
    target.circleLayout = null;
    target.fabBtn = null;
    target.bookServiceLayout = null;
    target.allReviewsTextView = null;
    target.arrowReviewsImageView = null;
    target.ivPlaceholder = null;

    // Listeners are removed through the binding's own references, since the activity's fields were
    // already set to null above.
    requestEmergencyView.setOnClickListener(null);
    requestEmergencyView = null;
    bookServiceView.setOnClickListener(null);
    bookServiceView = null;
    allReviewsView.setOnClickListener(null);
    allReviewsView = null;
    arrowReviewsView.setOnClickListener(null);
    arrowReviewsView = null;
  }
}
