/*
 * Connects a ServiceInfoHolder to its layout. The constructor looks up each required view by id,
 * casts it to the field's type and stores it in the holder, and wires the address view's click to
 * onAddressTextViewClicked. unbind reverses this once, clearing the holder's view fields and the
 * click listener.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceInfoHolder_ViewBinding implements Unbinder {
  private ServiceInfoHolder target;

  /**
   * The address view, kept so unbind can remove its click listener.
   */
  private View view2131362150;

  @UiThread
  public ServiceInfoHolder_ViewBinding(final ServiceInfoHolder target, View source) {
    this.target = target;

    View view;
    target.etServiceName = Utils.findRequiredViewAsType(source, R.id.edit_service_name, "field 'etServiceName'", EditText.class);
    // The address view is looked up once as a plain view because it serves both the field and the
    // click handler, and is then cast for the field.
    view = Utils.findRequiredView(source, R.id.service_address, "field 'etServiceAddress' and method 'onAddressTextViewClicked'");
    target.etServiceAddress = Utils.castView(view, R.id.service_address, "field 'etServiceAddress'", TextView.class);
    view2131362150 = view;
    // A debouncing listener ignores clicks that arrive in immediate succession, so a burst of taps
    // does not start several location choosing requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressTextViewClicked();
      }
    });
    target.etServiceDescription = Utils.findRequiredViewAsType(source, R.id.edit_service_description, "field 'etServiceDescription'", EditText.class);
    target.checkBoxPlanned = Utils.findRequiredViewAsType(source, R.id.checkbox_planned, "field 'checkBoxPlanned'", CheckBox.class);
    target.checkBoxEmergency = Utils.findRequiredViewAsType(source, R.id.checkbox_emergency, "field 'checkBoxEmergency'", CheckBox.class);
    target.infoLayout = Utils.findRequiredView(source, R.id.ll_info_fields, "field 'infoLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceInfoHolder target = this.target;
    // A second unbind call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etServiceName = null;
    target.etServiceAddress = null;
    target.etServiceDescription = null;
    target.checkBoxPlanned = null;
    target.checkBoxEmergency = null;
    target.infoLayout = null;

    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
