/*
 * Fills a MenuHolder's view and color fields from its item view, and clears the view fields again
 * on unbind. The constructor looks up the icon and text views by id, and throws if either id is
 * missing or the view has another type. It reads both colors once, as ARGB ints, from the item
 * view's context. unbind works only once per binding: a second call finds target null and throws
 * IllegalStateException.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class NavigateMenuRvAdapter$MenuHolder_ViewBinding implements Unbinder {
  private NavigateMenuRvAdapter.MenuHolder target;

  @UiThread
  public NavigateMenuRvAdapter$MenuHolder_ViewBinding(NavigateMenuRvAdapter.MenuHolder target,
      View source) {
    this.target = target;

    target.iconMenu = Utils.findRequiredViewAsType(source, R.id.menu_item_icon, "field 'iconMenu'", AppCompatImageView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'textMenu'", AppCompatTextView.class);
    Context context = source.getContext();
    target.darkColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigateMenuRvAdapter.MenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared; the two color ints stay on the holder, since they hold
    // no view.
    target.iconMenu = null;
    target.textMenu = null;
  }
}
