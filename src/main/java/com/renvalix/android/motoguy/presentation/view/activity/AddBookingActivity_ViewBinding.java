/*
 * Connects AddBookingActivity's @BindView fields to views looked up by id and routes clicks on the
 * success overlay to onClickSuccessLayout through a debouncing listener. unbind nulls those fields
 * and removes the listener, and it can run only once.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.view.NoScrollViewPager;

public class AddBookingActivity_ViewBinding implements Unbinder {
  private AddBookingActivity target;

  private View successLayoutView;

  @UiThread
  public AddBookingActivity_ViewBinding(AddBookingActivity target) {
    // Uses the window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBookingActivity_ViewBinding(final AddBookingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required lookups throw if the id is missing from the layout, so a renamed view fails when
    // the activity starts.
    view = Utils.findRequiredView(source, R.id.add_booking_successful, "field 'successLayout' and method 'onClickSuccessLayout'");
    target.successLayout = Utils.castView(view, R.id.add_booking_successful, "field 'successLayout'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener later.
    successLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSuccessLayout();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.proceedButton = Utils.findRequiredViewAsType(source, R.id.proceed_button, "field 'proceedButton'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pr_bar_booking, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBookingActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.successLayout = null;
    target.viewPager = null;
    target.proceedButton = null;
    target.progressBar = null;

    successLayoutView.setOnClickListener(null);
    successLayoutView = null;
  }
}
