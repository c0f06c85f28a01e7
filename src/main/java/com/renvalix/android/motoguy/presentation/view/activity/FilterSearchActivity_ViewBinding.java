/*
 * Connects a FilterSearchActivity to the views and click handlers of its layout. The constructor
 * looks up the toolbar, the checkbox, both order buttons, the seek bar and its value label, and
 * stores them in the activity. Clicks on the high, low and search buttons go to onClickHigh,
 * onClickLow and onSearchButtonClick. unbind clears the fields and listeners and can run only
 * once.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class FilterSearchActivity_ViewBinding implements Unbinder {
  private FilterSearchActivity target;

  private View btnHightView;

  private View btnLowView;

  private View searchButtonView;

  @UiThread
  public FilterSearchActivity_ViewBinding(FilterSearchActivity target) {
    // The search starts from the window's decor view, so the content view must be set before this
    // runs, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterSearchActivity_ViewBinding(final FilterSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // Each order button is both a field and a click target, so one lookup supplies the field and
    // the view whose listener unbind removes later.
    view = Utils.findRequiredView(source, R.id.btn_hight, "field 'btnHight' and method 'onClickHigh'");
    target.btnHight = Utils.castView(view, R.id.btn_hight, "field 'btnHight'", Button.class);
    btnHightView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_low, "field 'btnLow' and method 'onClickLow'");
    target.btnLow = Utils.castView(view, R.id.btn_low, "field 'btnLow'", Button.class);
    btnLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLow();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_distance, "field 'seekBar'", SeekBar.class);
    target.seekbarDistanceValue = Utils.findRequiredViewAsType(source, R.id.seekbar_value, "field 'seekbarDistanceValue'", TextView.class);
    // The search button has a handler but no field, so it is kept only in searchButtonView, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchButtonClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSearchActivity target = this.target;
    // target is cleared first, so any later call throws instead of running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.checkBox = null;
    target.btnHight = null;
    target.btnLow = null;
    target.seekBar = null;
    target.seekbarDistanceValue = null;

    btnHightView.setOnClickListener(null);
    btnHightView = null;
    btnLowView.setOnClickListener(null);
    btnLowView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
