/*
 * Binds ServiceFeedbackActivity's recyclerView and toolbar fields to views looked up by id in a
 * source view, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. unbind can succeed once: it nulls target, and a second call throws.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceFeedbackActivity_ViewBinding implements Unbinder {
  private ServiceFeedbackActivity target;

  @UiThread
  public ServiceFeedbackActivity_ViewBinding(ServiceFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceFeedbackActivity_ViewBinding(ServiceFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service_feedbacks, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
