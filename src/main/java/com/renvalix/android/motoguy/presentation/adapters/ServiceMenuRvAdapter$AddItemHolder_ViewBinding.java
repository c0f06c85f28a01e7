/*
 * Connects the add-service row to its holder: the constructor looks up the required
 * service_add_menu_item view and sends its debounced clicks to the holder's onClickAddService, and
 * unbind later drops that listener and view.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceMenuRvAdapter$AddItemHolder_ViewBinding implements Unbinder {
  private ServiceMenuRvAdapter.AddItemHolder target;

  private View addServiceView;

  @UiThread
  public ServiceMenuRvAdapter$AddItemHolder_ViewBinding(ServiceMenuRvAdapter.AddItemHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_add_menu_item, "method 'onClickAddService'");
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMenuRvAdapter.AddItemHolder target = this.target;
    // A second unbind finds the target already nulled and fails here, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addServiceView.setOnClickListener(null);
    addServiceView = null;
  }
}
