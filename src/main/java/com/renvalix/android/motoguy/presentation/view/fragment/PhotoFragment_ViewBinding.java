/*
 * Looks up iv_photo under the given root and assigns it to the fragment, failing with an exception
 * that names field 'photo' if the view is missing or not an ImageView; unbind nulls it once.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the photo page's image view.
 */
public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    target.photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
  }
}
