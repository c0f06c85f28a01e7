/*
 * Walks the fragment's root view once, assigning eighteen view fields, attaching debounced click
 * handlers to four views and reading the circle indicator size from resources. The reviews text
 * and the arrow both call onReviewsClick, while the add-photo button and the remove icon are bound
 * for clicks only, with no field. The four clicked views are kept here so unbind can detach their
 * listeners after the fragment's fields are nulled, and unbind may run only once.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.view.SmoothScrollRecyclerView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Binds the service profile fragment's views, its click handlers and one dimension onto
 * ServiceProfileFragment.
 */
public class ServiceProfileFragment_ViewBinding implements Unbinder {
  private ServiceProfileFragment target;

  /**
   * Kept for unbind; the add-photo and remove views have no field on the fragment through which
   * they could be reached.
   */
  private View allReviewsView;

  private View arrowReviewsView;

  private View fabAddPhotoView;

  private View removeView;

  @UiThread
  public ServiceProfileFragment_ViewBinding(final ServiceProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.imagesSliderView = Utils.findRequiredViewAsType(source, R.id.images_sliderView, "field 'imagesSliderView'", SmoothScrollRecyclerView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'serviceName'", TextView.class);
    target.serviceAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'serviceAddress'", TextView.class);
    target.serviceEmail = Utils.findRequiredViewAsType(source, R.id.service_email, "field 'serviceEmail'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.serviceRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'serviceRatingBar'", RatingBar.class);
    target.serviceRatingText = Utils.findRequiredViewAsType(source, R.id.rating_value, "field 'serviceRatingText'", TextView.class);
    target.expandableGroupsContainer = Utils.findRequiredViewAsType(source, R.id.expandable_groups_container, "field 'expandableGroupsContainer'", LinearLayout.class);
    target.expandableGroupsContainerLayout = Utils.findRequiredViewAsType(source, R.id.ll_service_items, "field 'expandableGroupsContainerLayout'", LinearLayout.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'serviceDescription'", TextView.class);
    // Bound as a plain View, so any view type is accepted for this id.
    target.ivPlaceholder = Utils.findRequiredView(source, R.id.placeholder_service_photo, "field 'ivPlaceholder'");
    target.circleLayout = Utils.findRequiredViewAsType(source, R.id.circle_state, "field 'circleLayout'", LinearLayout.class);
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    // The text and the arrow share one handler, so tapping either runs the same reviews action.
    view = Utils.findRequiredView(source, R.id.all_reviews, "field 'tvAllReviews' and method 'onReviewsClick'");
    target.tvAllReviews = view;
    allReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_reviews, "field 'ivArrowReviews' and method 'onReviewsClick'");
    target.ivArrowReviews = view;
    arrowReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClick();
      }
    });
    target.monFriHours = Utils.findRequiredViewAsType(source, R.id.mon_fri_hours, "field 'monFriHours'", TextView.class);
    target.weekendHours = Utils.findRequiredViewAsType(source, R.id.weekend_hours, "field 'weekendHours'", TextView.class);
    // Click-only binding: the description names only the method, because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.fab_add_photo, "method 'onFabClick'");
    fabAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_remove, "method 'onRemovePhotoClick'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemovePhotoClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimension returns pixels as a float, already scaled for the screen density; it is read
    // once, at bind time.
    target.circleIndicatorSize = res.getDimension(R.dimen.component_circle_indicator_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are cleared; circleIndicatorSize is left as it is.
    target.refreshLayout = null;
    target.imagesSliderView = null;
    target.serviceName = null;
    target.serviceAddress = null;
    target.serviceEmail = null;
    target.servicePhone = null;
    target.serviceRatingBar = null;
    target.serviceRatingText = null;
    target.expandableGroupsContainer = null;
    target.expandableGroupsContainerLayout = null;
    target.serviceDescription = null;
    target.ivPlaceholder = null;
    target.circleLayout = null;
    target.slidingUpPanelLayout = null;
    target.tvAllReviews = null;
    target.ivArrowReviews = null;
    target.monFriHours = null;
    target.weekendHours = null;

    // Listeners are removed from the kept views so that those views stop referring to the
    // fragment.
    allReviewsView.setOnClickListener(null);
    allReviewsView = null;
    arrowReviewsView.setOnClickListener(null);
    arrowReviewsView = null;
    fabAddPhotoView.setOnClickListener(null);
    fabAddPhotoView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
