/*
 * ButterKnife binding for SwitchButton. It finds the image, title and inactive overlay by id
 * inside source and stores them in the target's fields. unbind clears those fields and can run
 * only once.
 */
package com.renvalix.android.motoguy.presentation.view.switch_view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SwitchButton_ViewBinding implements Unbinder {
  private SwitchButton target;

  @UiThread
  public SwitchButton_ViewBinding(SwitchButton target) {
    // With one argument, the target view is also searched as the source.
    this(target, target);
  }

  @UiThread
  public SwitchButton_ViewBinding(SwitchButton target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_switch_btn_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.iv_switch_btn_title, "field 'title'", TextView.class);
    target.inActiveBackground = Utils.findRequiredView(source, R.id.inactive_background, "field 'inActiveBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchButton target = this.target;
    // A second unbind throws IllegalStateException because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.inActiveBackground = null;
  }
}
