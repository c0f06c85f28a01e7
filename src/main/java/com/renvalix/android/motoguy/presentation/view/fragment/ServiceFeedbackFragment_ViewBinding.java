/*
 * Binds the recycler view and toolbar of a ServiceFeedbackFragment to views found in a given root
 * view, and clears them again on unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceFeedbackFragment_ViewBinding implements Unbinder {
    private ServiceFeedbackFragment target;

    @UiThread
    public ServiceFeedbackFragment_ViewBinding(ServiceFeedbackFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
        // quoted field name appears in that failure message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_service_feedbacks, "field 'recyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call throws instead of
        // running twice.
        this.target = null;

        target.recyclerView = null;
        target.toolbar = null;
    }
}
