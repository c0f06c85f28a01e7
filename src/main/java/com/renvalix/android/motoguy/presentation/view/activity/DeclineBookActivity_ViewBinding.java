package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the decline screen's toolbar, reason field, send click and toast text onto
 * DeclineBookActivity.
 */
public class DeclineBookActivity_ViewBinding implements Unbinder {
    private DeclineBookActivity target;

    private View sendView;

    @UiThread
    public DeclineBookActivity_ViewBinding(DeclineBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeclineBookActivity_ViewBinding(final DeclineBookActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etDeclineReason = Utils.findRequiredViewAsType(source, R.id.et_decline_reason, "field 'etDeclineReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSend'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.toastMessage = res.getString(R.string.customer_booking_message);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeclineBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etDeclineReason = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
