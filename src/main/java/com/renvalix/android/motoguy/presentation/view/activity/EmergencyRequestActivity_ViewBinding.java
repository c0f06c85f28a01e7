/*
 * Connects an EmergencyRequestActivity to the views of its layout and routes two clicks to it. The
 * constructor looks up the toolbar, the notes field and the success layout and stores them in the
 * activity. It also attaches debouncing click listeners that call onClickSuccessLayout and
 * onClickSend. unbind undoes all of this and can run only once.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class EmergencyRequestActivity_ViewBinding implements Unbinder {
  private EmergencyRequestActivity target;

  private View view2131361821;

  private View view2131362261;

  @UiThread
  public EmergencyRequestActivity_ViewBinding(EmergencyRequestActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmergencyRequestActivity_ViewBinding(final EmergencyRequestActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_emergency, "field 'etNotes'", EditText.class);
    // The success layout is both a field and a click target, so one lookup serves both. The view
    // is kept in view2131361821 so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_booking_successful, "field 'successLayout' and method 'onClickSuccessLayout'");
    target.successLayout = Utils.castView(view, R.id.add_booking_successful, "field 'successLayout'", RelativeLayout.class);
    view2131361821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSuccessLayout();
      }
    });
    // The send view has a click handler but no field in the activity, so it is kept only in
    // view2131362261.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSend'");
    view2131362261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmergencyRequestActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etNotes = null;
    target.successLayout = null;

    view2131361821.setOnClickListener(null);
    view2131361821 = null;
    view2131362261.setOnClickListener(null);
    view2131362261 = null;
  }
}
