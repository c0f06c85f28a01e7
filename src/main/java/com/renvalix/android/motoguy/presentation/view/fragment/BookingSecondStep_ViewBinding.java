/*
 * Connects a BookingSecondStep to its inflated layout. It sets the date and time text views,
 * routes clicks on the two rows to the fragment's click handlers, and loads the month names from
 * resources. The row views are kept in fields so unbind can detach their listeners, while the
 * month array is left on the fragment after unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class BookingSecondStep_ViewBinding implements Unbinder {
  private BookingSecondStep target;

  private View itemDateView;
  private View itemTimeView;

  @UiThread
  public BookingSecondStep_ViewBinding(final BookingSecondStep target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and names the field in the
    // message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_item_date, "method 'onClickItemDate'");
    itemDateView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_time, "method 'onClickItemTime'");
    itemTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemTime();
      }
    });
    // The array comes from the source view's context, so month names follow that view's resources.
    Context context = source.getContext();
    target.monthName = context.getResources().getStringArray(R.array.month_name);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSecondStep target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;

    // Clearing the listeners drops the reference each one holds to the fragment.
    itemDateView.setOnClickListener(null);
    itemDateView = null;
    itemTimeView.setOnClickListener(null);
    itemTimeView = null;
  }
}
