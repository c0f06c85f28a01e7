/*
 * Connects CustomerBookingDetailActivity's fields and click handlers to views in its layout using
 * ButterKnife. The constructor looks up each view under a root view, casts it to the field's type
 * and stores it on the activity. It wires seven views to debounced click listeners that call the
 * matching activity method, then reads two dialog strings from resources. unbind() nulls the view
 * fields, removes those listeners and drops the activity reference, so it can run only once per
 * binding.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Holds the activity between binding and unbind; the seven listener views are kept here because
 * unbind needs them to detach their click listeners.
 */
public class CustomerBookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which treats a null value as meaning the
   * bindings were already cleared.
   */
  private CustomerBookingDetailActivity target;

  /**
   * This field and the six view fields below keep the clicked views separately from the activity's
   * fields, so unbind can remove the listeners after the activity's fields are nulled.
   */
  private View cancelView;

  private View feedbackView;

  private View backgroundView;

  private View notificationView;

  private View payView;

  private View yesView;

  private View noView;

  @UiThread
  public CustomerBookingDetailActivity_ViewBinding(CustomerBookingDetailActivity target) {
    // Uses the window's decor view as the search root, so every view id in the activity's whole
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerBookingDetailActivity_ViewBinding(final CustomerBookingDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable fields the view is looked up once and then used three ways: cast into the
    // field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'cancelButton' and method 'onClickCancel'");
    target.cancelButton = Utils.castView(view, R.id.tv_cancel, "field 'cancelButton'", TextView.class);
    cancelView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap calls
    // onClickCancel once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_feedback, "field 'feedbackButton' and method 'onClickFeedback'");
    target.feedbackButton = Utils.castView(view, R.id.tv_leave_feedback, "field 'feedbackButton'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_background, "field 'background' and method 'onClickBackground'");
    // Stored as a plain View with no cast, because the activity only needs it as a clickable area.
    target.background = view;
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackground();
      }
    });
    // Only bound as a field; this layout gets no click handler here.
    target.dialogCancelLayout = Utils.findRequiredView(source, R.id.dialog_cancel_layout, "field 'dialogCancelLayout'");
    view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'onClickNotifLayout'");
    target.notificationLayout = view;
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotifLayout();
      }
    });
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notification_description, "field 'notificationDescription'", TextView.class);
    // The service and booking text fields are bound as AppCompatTextView, so a layout element of
    // another type fails at bind time.
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'serviceName'", AppCompatTextView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.place_description, "field 'serviceDescription'", AppCompatTextView.class);
    target.bookingDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'bookingDate'", AppCompatTextView.class);
    target.bookingTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'bookingTime'", AppCompatTextView.class);
    target.bookingItemsContainer = Utils.findRequiredViewAsType(source, R.id.service_item_container, "field 'bookingItemsContainer'", LinearLayout.class);
    target.bookingItemsLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'bookingItemsLayout'", LinearLayout.class);
    target.bookingNotesContainer = Utils.findRequiredViewAsType(source, R.id.service_notes_container, "field 'bookingNotesContainer'", LinearLayout.class);
    // Bound as a plain View, without a type check.
    target.noteLayout = Utils.findRequiredView(source, R.id.note_ll,"field 'noteLayout'");
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'payButton' and method 'onClickPay'");
    target.payButton = Utils.castView(view, R.id.tv_pay, "field 'payButton'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
    // rzpButton is bound as a field only; no click listener is attached to it in this class.
    target.rzpButton = Utils.findRequiredViewAsType(source, R.id.razorpay, "field 'rzpButton'", Button.class);
    target.paymentLayout = Utils.findRequiredView(source, R.id.payment_rzp_layout, "field 'paymentLayout'");
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'payAmount'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'payName'", TextView.class);
    target.payServiceName = Utils.findRequiredViewAsType(source, R.id.tv_pay_service, "field 'payServiceName'", TextView.class);
    target.payDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'payDate'", TextView.class);
    // tv_dialog_yes and tv_dialog_no only get a click handler; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.tv_dialog_yes, "method 'onClickDialogBtnYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDialogBtnYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_no, "method 'onClickDialogBtnNo'");
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDialogBtnNo();
      }
    });

    // The dialog strings are resolved once, from the context of the root view, when binding
    // happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dialogTitle = res.getString(R.string.customer_booking_canceled_dialog_title);
    target.dialogDescription = res.getString(R.string.customer_booking_canceled_dialog_description);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBookingDetailActivity target = this.target;
    // A second call fails here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that even if a later step throws, a repeated
    // unbind is still rejected.
    this.target = null;

    target.toolbar = null;
    target.cancelButton = null;
    target.feedbackButton = null;
    target.background = null;
    target.dialogCancelLayout = null;
    target.notificationLayout = null;
    target.notificationImage = null;
    target.notificationTitle = null;
    target.notificationDescription = null;
    target.serviceName = null;
    target.serviceDescription = null;
    target.bookingDate = null;
    target.bookingTime = null;
    target.bookingItemsContainer = null;
    target.bookingItemsLayout = null;
    target.bookingNotesContainer = null;
    target.noteLayout = null;
    target.payButton = null;
    target.rzpButton = null;
    target.paymentLayout = null;
    target.payAmount = null;
    target.payName = null;
    target.payServiceName = null;
    target.payDate = null;

    // Each anonymous listener holds a reference to the activity, so removing the listeners stops
    // these views from keeping it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    payView.setOnClickListener(null);
    payView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
