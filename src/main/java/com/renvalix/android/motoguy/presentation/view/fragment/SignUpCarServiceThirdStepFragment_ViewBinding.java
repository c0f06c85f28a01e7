/*
 * Binds the three views of SignUpCarServiceThirdStepFragment by id and clears them again on
 * unbind. Construction runs on the UI thread against the inflated layout, and unbind may run only
 * once.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCarServiceThirdStepFragment_ViewBinding implements Unbinder {
  private SignUpCarServiceThirdStepFragment target;

  @UiThread
  public SignUpCarServiceThirdStepFragment_ViewBinding(SignUpCarServiceThirdStepFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.managerName = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_manager_name, "field 'managerName'", EditText.class);
    target.phoneEscalations = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_phone_escalations, "field 'phoneEscalations'", EditText.class);
    target.photoAttachments = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_photos_rv, "field 'photoAttachments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCarServiceThirdStepFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerName = null;
    target.phoneEscalations = null;
    target.photoAttachments = null;
  }
}
