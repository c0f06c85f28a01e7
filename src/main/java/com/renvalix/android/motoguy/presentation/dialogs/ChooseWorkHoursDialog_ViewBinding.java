/*
 * Connects ChooseWorkHoursDialog to its inflated layout. The constructor fills the two time labels
 * from the source view and attaches click handlers to the start and finish rows; unbind removes
 * them.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ChooseWorkHoursDialog_ViewBinding implements Unbinder {
  private ChooseWorkHoursDialog target;

  private View view2131362009;

  private View view2131362008;

  @UiThread
  public ChooseWorkHoursDialog_ViewBinding(final ChooseWorkHoursDialog target, View source) {
    this.target = target;

    View view;
    target.tvTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_time_finish, "field 'tvTimeFinish'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    // The tappable rows are separate from the labels, and each row is kept in its own field so
    // unbind can detach that row's listener.
    view = Utils.findRequiredView(source, R.id.ll_item_time_start, "method 'onClickStartTime'");
    view2131362009 = view;
    // Each tap goes through a debouncing listener, so two quick taps produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_time_finish, "method 'onClickFinishTime'");
    view2131362008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFinishTime();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseWorkHoursDialog target = this.target;
    // A second unbind throws instead of dereferencing row views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeFinish = null;
    target.tvTimeStart = null;

    // Both rows lose their listeners, so later taps no longer call into the dialog.
    view2131362009.setOnClickListener(null);
    view2131362009 = null;
    view2131362008.setOnClickListener(null);
    view2131362008 = null;
  }
}
