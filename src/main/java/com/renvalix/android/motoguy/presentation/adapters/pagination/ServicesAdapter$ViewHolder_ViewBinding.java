/*
 * Connects the three text views of a service row holder to their views in the row layout, and
 * clears them again on unbind. The constructor looks up each view by id and fails if a view is
 * missing or has another type.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public final class ServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.ViewHolder target;

  @UiThread
  public ServicesAdapter$ViewHolder_ViewBinding(ServicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", AppCompatTextView.class);
    target.placeDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'placeDescription'", AppCompatTextView.class);
    target.placeDistance = Utils.findRequiredViewAsType(source, R.id.place_distance, "field 'placeDistance'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ServicesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeName = null;
    target.placeDescription = null;
    target.placeDistance = null;
  }
}
