/*
 * ButterKnife binding for SwitchButtonsContainer. It finds the inner LinearLayout by id in source
 * and assigns it to buttonsContainer, and unbind clears that field. The single-argument
 * constructor searches the container itself.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SwitchButtonsContainer_ViewBinding implements Unbinder {
  private SwitchButtonsContainer target;

  @UiThread
  public SwitchButtonsContainer_ViewBinding(SwitchButtonsContainer target) {
    this(target, target);
  }

  @UiThread
  public SwitchButtonsContainer_ViewBinding(SwitchButtonsContainer target, View source) {
    this.target = target;

    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'buttonsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchButtonsContainer target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
  }
}
