/*
 * Fills the service row holder's view fields and wires its row tap. The constructor looks up the
 * title, price, row layout and checkbox views by id and stores each in the holder, failing if the
 * layout lacks one. Debounced taps on the row layout go to onClickMenuItem. unbind nulls the
 * holder's fields and detaches the listener, and it throws if called a second time.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceMenuRvAdapter$ServiceItemHolder_ViewBinding implements Unbinder {
  private ServiceMenuRvAdapter.ServiceItemHolder target;

  private View menuItemView;

  @UiThread
  public ServiceMenuRvAdapter$ServiceItemHolder_ViewBinding(
      final ServiceMenuRvAdapter.ServiceItemHolder target, View source) {
    this.target = target;

    View view;
    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", AppCompatTextView.class);
    target.servicePrice = Utils.findRequiredViewAsType(source, R.id.service_price, "field 'servicePrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.service_menu_item_layout, "field 'itemLayout' and method 'onClickMenuItem'");
    target.itemLayout = view;
    // Kept apart from target.itemLayout because unbind nulls the holder's fields first and still
    // needs this reference to detach the listener afterwards.
    menuItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuItem();
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceMenuRvAdapter.ServiceItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTitle = null;
    target.servicePrice = null;
    target.itemLayout = null;
    target.checkBox = null;

    menuItemView.setOnClickListener(null);
    menuItemView = null;
  }
}
