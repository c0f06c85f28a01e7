/*
 * Connects AddServiceDialog to its inflated layout. It fills the name, price, spinner and
 * group-row fields from the source view and routes save taps to onClickSave; unbind releases them.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class AddServiceDialog_ViewBinding implements Unbinder {
  private AddServiceDialog target;

  private View view2131362245;

  @UiThread
  public AddServiceDialog_ViewBinding(final AddServiceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails during binding rather
    // than later with a null field.
    target.etServiceName = Utils.findRequiredViewAsType(source, R.id.et_service_name, "field 'etServiceName'", EditText.class);
    target.etServicePrice = Utils.findRequiredViewAsType(source, R.id.et_service_price, "field 'etServicePrice'", EditText.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_service_save, "method 'onClickSave'");
    view2131362245 = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap
    // doesn't save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddServiceDialog target = this.target;
    // Calling unbind twice throws. The fields and the click listener are cleared so the dialog
    // stops referring to these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServiceName = null;
    target.etServicePrice = null;
    target.groupSpinner = null;
    target.groupLayout = null;

    view2131362245.setOnClickListener(null);
    view2131362245 = null;
  }
}
