/*
 * Connects a CountryPhoneFragment to its inflated layout. The constructor finds views by id and
 * stores them in the fragment's fields. It wires three debounced click handlers to fragment
 * methods and reads the login string from the source view's resources. unbind undoes this in one
 * pass: it nulls the fragment fields and removes the three click listeners. The constructor must
 * run on the UI thread before any bound field of the fragment is read.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class CountryPhoneFragment_ViewBinding implements Unbinder {
  private CountryPhoneFragment target;

  private View countryTvView;

  private View backBtnView;

  private View loginTvView;

  @UiThread
  public CountryPhoneFragment_ViewBinding(final CountryPhoneFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the message names every member that
    // depends on it.
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.tv_choose_country, "field 'countryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_choose_country, "method 'onCountryClick'");
    // countryTvView holds the btn_choose_country view, not the view stored in countryTv.
    countryTvView = view;
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onCountryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountryClick();
      }
    });
    target.typeAuthTv = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'typeAuthTv'", TextView.class);
    target.phoneCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_code_country, "field 'phoneCodeTv'", TextView.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumberEt'", EditText.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'rootLayout'", LinearLayout.class);
    // btn_back and btn_login_face have no fields. The views are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackBtnClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_face, "method 'onPhoneAcceptClick'");
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneAcceptClick();
      }
    });
    // loginText is resolved once, here. It keeps the string for the resources that were active at
    // bind time.
    Context context = source.getContext();
    target.loginText = context.getResources().getString(R.string.login);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryPhoneFragment target = this.target;
    // target is cleared before anything else, so a second unbind fails here rather than clearing
    // half-released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTv = null;
    target.typeAuthTv = null;
    target.phoneCodeTv = null;
    target.phoneNumberEt = null;
    target.rootLayout = null;

    // Each anonymous listener captures the final target, so removing the listeners stops these
    // views from holding the fragment after unbind.
    countryTvView.setOnClickListener(null);
    countryTvView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
