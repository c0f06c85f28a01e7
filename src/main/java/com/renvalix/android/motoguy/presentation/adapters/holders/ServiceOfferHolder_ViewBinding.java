/*
 * Connects a ServiceOfferHolder to its layout by looking up the required expandable item view in
 * the constructor. unbind clears that field once and fails if called again.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.view.ExpandableLayout;

public class ServiceOfferHolder_ViewBinding implements Unbinder {
  private ServiceOfferHolder target;

  @UiThread
  public ServiceOfferHolder_ViewBinding(ServiceOfferHolder target, View source) {
    this.target = target;

    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_item, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOfferHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableLayout = null;
  }
}
