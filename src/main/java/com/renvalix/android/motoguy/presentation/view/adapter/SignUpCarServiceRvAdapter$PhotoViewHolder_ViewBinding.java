/*
 * Connects a PhotoViewHolder to its layout. The constructor finds the required image view by id
 * inside the item view and stores it on the holder, and unbind clears both the holder reference
 * and that field.
 */
package com.renvalix.android.motoguy.presentation.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCarServiceRvAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  private SignUpCarServiceRvAdapter.PhotoViewHolder target;

  @UiThread
  public SignUpCarServiceRvAdapter$PhotoViewHolder_ViewBinding(SignUpCarServiceRvAdapter.PhotoViewHolder target,
      View source) {
    this.target = target;

    target.photoAttachmentImage = Utils.findRequiredViewAsType(source, R.id.sign_up_car_service_photo_attachment_image, "field 'photoAttachmentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCarServiceRvAdapter.PhotoViewHolder target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoAttachmentImage = null;
  }
}
