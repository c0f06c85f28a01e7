/*
 * Connects AddGroupDialog to its inflated layout. The constructor finds the name field and the
 * save button in the source view and routes save taps to onClickSave; unbind reverses all of it.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class AddGroupDialog_ViewBinding implements Unbinder {
  private AddGroupDialog target;

  private View view2131362244;

  @UiThread
  public AddGroupDialog_ViewBinding(final AddGroupDialog target, View source) {
    this.target = target;

    View view;
    target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", EditText.class);
    // The save button is stored in tvSaveBtn and also kept in view2131362244, so unbind can remove
    // its click listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_group_save, "field 'tvSaveBtn' and method 'onClickSave'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_edit_group_save, "field 'tvSaveBtn'", TextView.class);
    view2131362244 = view;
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
    AddGroupDialog target = this.target;
    // A second unbind fails here instead of touching views that were already cleared; nulling
    // target first marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etGroupName = null;
    target.tvSaveBtn = null;

    view2131362244.setOnClickListener(null);
    view2131362244 = null;
  }
}
