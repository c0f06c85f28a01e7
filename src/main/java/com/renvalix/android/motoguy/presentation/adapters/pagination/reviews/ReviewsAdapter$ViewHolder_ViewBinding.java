/*
 * Fills a ReviewsAdapter.ViewHolder with its three review views and later clears them. The
 * constructor looks up each view by id in the row and stores it straight into the holder's fields.
 * unbind nulls those fields and drops the holder, so unbinding can happen only once.
 */
package com.renvalix.android.motoguy.presentation.adapters.pagination.reviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewsAdapter.ViewHolder target;

  @UiThread
  public ReviewsAdapter$ViewHolder_ViewBinding(ReviewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so item_feedback must contain all three ids.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'ratingBar'", RatingBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    target.visibleText = Utils.findRequiredViewAsType(source, R.id.visible_feedback, "field 'visibleText'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsAdapter.ViewHolder target = this.target;
    // Because target was set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.userName = null;
    target.visibleText = null;
  }
}
