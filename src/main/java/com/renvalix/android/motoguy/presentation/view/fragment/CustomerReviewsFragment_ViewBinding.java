/*
 * Finds the reviews RecyclerView under the fragment's root view and assigns it; unbind clears it
 * and throws if called a second time.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the reviews list onto CustomerReviewsFragment.
 */
public class CustomerReviewsFragment_ViewBinding implements Unbinder {
  private CustomerReviewsFragment target;

  /**
   * Only the two-argument form exists, because a fragment has no window to search; the caller
   * passes its inflated root view.
   */
  @UiThread
  public CustomerReviewsFragment_ViewBinding(CustomerReviewsFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_customer_reviews or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_customer_reviews, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
