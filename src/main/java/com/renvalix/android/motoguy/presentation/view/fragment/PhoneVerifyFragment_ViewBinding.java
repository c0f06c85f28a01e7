/*
 * Binds PhoneVerifyFragment's view fields and click handlers from a root view, and clears them
 * again in unbind. The constructor looks up each required id, throwing if one is missing or of the
 * wrong type. It wires four clickable views to onResendClick, onBackClick, onVerifyClick and
 * onPasteCode through debouncing listeners. It keeps its own references to those four views so
 * that unbind can remove the listeners after nulling the fragment's fields.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.presentation.input_code_view.VerifyCodeView;

public class PhoneVerifyFragment_ViewBinding implements Unbinder {
  private PhoneVerifyFragment target;

  /**
   * Kept only so unbind can clear the listeners; the back, verify and paste views have no matching
   * field on the fragment.
   */
  private View resendCodeView;
  private View backButtonView;
  private View verifyButtonView;
  private View pasteButtonView;

  @UiThread
  public PhoneVerifyFragment_ViewBinding(PhoneVerifyFragment target, View source) {
    this.target = target;

    View view;
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.code_verify_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'phoneNumberTextView'", TextView.class);
    target.timerValueTextView = Utils.findRequiredViewAsType(source, R.id.timer_value, "field 'timerValueTextView'", TextView.class);
    // code_resend_tv is both a field and a click target, so it is found once, cast for the field,
    // and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.code_resend_tv, "field 'resendCodeTextView' and method 'onResendClick'");
    target.resendCodeTextView = Utils.castView(view, R.id.code_resend_tv, "field 'resendCodeTextView'", TextView.class);
    resendCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResendClick();
      }
    });
    target.codeInputLayout = Utils.findRequiredViewAsType(source, R.id.code_input_layout, "field 'codeInputLayout'", TextInputLayout.class);
    // resendTimerView is declared as a plain View, so no cast is needed.
    target.resendTimerView = Utils.findRequiredView(source, R.id.resend_timer_view, "field 'resendTimerView'");
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify, "method 'onVerifyClick'");
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVerifyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_paste, "method 'onPasteCode'");
    pasteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPasteCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneVerifyFragment target = this.target;
    // Clearing this.target before the field work makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyCodeView = null;
    target.phoneNumberTextView = null;
    target.timerValueTextView = null;
    target.resendCodeTextView = null;
    target.codeInputLayout = null;
    target.resendTimerView = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous click
    // listeners.
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    pasteButtonView.setOnClickListener(null);
    pasteButtonView = null;
  }
}
