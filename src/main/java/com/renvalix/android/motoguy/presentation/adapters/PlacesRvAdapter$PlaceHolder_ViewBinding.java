/*
 * Connects a PlaceHolder to its item view. The three text fields and the row layout are looked up
 * by id, and a click on that layout is sent to the holder's onItemMenuClick. A lookup throws if an
 * id is missing or the view has another type. unbind clears the fields and removes the click
 * listener, and it throws if called a second time.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class PlacesRvAdapter$PlaceHolder_ViewBinding implements Unbinder {
  private PlacesRvAdapter.PlaceHolder target;

  /**
   * Kept here so unbind can still remove the click listener from this view after target.bgLayout
   * has been set to null.
   */
  private View bgLayoutView;

  @UiThread
  public PlacesRvAdapter$PlaceHolder_ViewBinding(final PlacesRvAdapter.PlaceHolder target,
      View source) {
    this.target = target;

    View view;
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", AppCompatTextView.class);
    target.placeDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'placeDescription'", AppCompatTextView.class);
    target.placeDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'placeDistance'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item, "field 'bgLayout' and method 'onItemMenuClick'");
    target.bgLayout = Utils.castView(view, R.id.ll_item, "field 'bgLayout'", LinearLayout.class);
    bgLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // fast double tap calls onItemMenuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemMenuClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacesRvAdapter.PlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeName = null;
    target.placeDescription = null;
    target.placeDistance = null;
    target.bgLayout = null;

    bgLayoutView.setOnClickListener(null);
    bgLayoutView = null;
  }
}
