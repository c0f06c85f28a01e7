/*
 * Binds the location TextView of the second step and routes its clicks to
 * onLocationTextViewClicked; unbind releases both and can succeed only once.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCarServiceSecondStepFragment_ViewBinding implements Unbinder {
  private SignUpCarServiceSecondStepFragment target;

  private View view2131362167;

  @UiThread
  public SignUpCarServiceSecondStepFragment_ViewBinding(final SignUpCarServiceSecondStepFragment target,
      View source) {
    this.target = target;

    View view;
    // One view serves as both the field and the click target, so it is looked up only once.
    view = Utils.findRequiredView(source, R.id.sign_up_car_service_location, "field 'mLocationTextView' and method 'onLocationTextViewClicked'");
    // castView throws if the view is not a TextView.
    target.mLocationTextView = Utils.castView(view, R.id.sign_up_car_service_location, "field 'mLocationTextView'", TextView.class);
    view2131362167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationTextViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpCarServiceSecondStepFragment target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLocationTextView = null;

    // Detaching the listener drops the view's reference back to the fragment.
    view2131362167.setOnClickListener(null);
    view2131362167 = null;
  }
}
