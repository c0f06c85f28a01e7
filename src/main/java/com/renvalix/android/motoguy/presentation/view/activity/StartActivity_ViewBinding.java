/*
 * Connects a StartActivity's login and sign-up text views to its startLogin and startSignup
 * methods through debouncing click listeners. It keeps the activity and both views so that unbind
 * can detach the listeners.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  private View loginView;

  private View signupView;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    // Searches the window's decor view, which means the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_login is absent, and the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'startLogin'");
    loginView = view;
    // Butter Knife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap calls startLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'startSignup'");
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSignup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws here instead of touching
    // views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
