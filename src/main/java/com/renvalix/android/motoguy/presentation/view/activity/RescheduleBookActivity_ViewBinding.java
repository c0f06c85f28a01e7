/*
 * Connects RescheduleBookActivity's annotated fields and click handlers to its layout. The
 * constructor looks up the toolbar, the notification panel with its image, title and description,
 * and the message field, hooks clicks on the panel and the send button to the activity's handlers,
 * and loads three strings from resources. unbind reverses the view work and can succeed only once
 * per instance.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class RescheduleBookActivity_ViewBinding implements Unbinder {
    private RescheduleBookActivity target;

    private View view2131362055;

    private View view2131362261;

    @UiThread
    public RescheduleBookActivity_ViewBinding(RescheduleBookActivity target) {
        // Searches from the window's decor view, so ids resolve anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RescheduleBookActivity_ViewBinding(final RescheduleBookActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Fetched as a plain View because the notificationLayout field is a View and the same
        // reference also gets the click listener.
        view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'onClickNotification'");
        target.notificationLayout = view;
        view2131362055 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap
        // finishes the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNotification();
            }
        });
        target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
        target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
        target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notification_description, "field 'notificationDescription'", TextView.class);
        target.etMessageForCustomer = Utils.findRequiredViewAsType(source, R.id.et_message_for_customer, "field 'etMessageForCustomer'", EditText.class);
        // The send button is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSend'");
        view2131362261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSend();
            }
        });

        // Strings come from the resources of the source view's context and fill the activity's
        // string fields.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.notificateTitle = res.getString(R.string.service_booking_notify_booking_reschedule_title);
        target.notificateDescription = res.getString(R.string.service_booking_notify_booking_reschedule_description);
        target.toastMessage = res.getString(R.string.customer_booking_message);
    }

    @Override
    @CallSuper
    public void unbind() {
        RescheduleBookActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are cleared; the three strings stay on the activity.
        target.toolbar = null;
        target.notificationLayout = null;
        target.notificationImage = null;
        target.notificationTitle = null;
        target.notificationDescription = null;
        target.etMessageForCustomer = null;

        // Detaching the listeners stops the views holding listeners that reference the activity.
        view2131362055.setOnClickListener(null);
        view2131362055 = null;
        view2131362261.setOnClickListener(null);
        view2131362261 = null;
    }
}
