/*
 * Lookups throw an exception naming the field when the layout lacks an id or the view has the
 * wrong type. The click listener and the field values are undone by unbind, which may run only
 * once.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.view.NoScrollViewPager;

/**
 * Binds the sign-up wizard's toolbar, pager and proceed button, and wires the proceed click.
 */
public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View proceedButtonView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, as
    // SignUpActivity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.proceed_button, "field 'proceedButton' and method 'onClickProceed'");
    target.proceedButton = Utils.castView(view, R.id.proceed_button, "field 'proceedButton'", TextView.class);
    // Kept so unbind can still remove the listener after the activity's field is cleared.
    proceedButtonView = view;
    // The debouncing listener ignores repeat clicks that land before the first one has been
    // handled, so a double tap does not advance two steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.proceedButton = null;

    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;
  }
}
