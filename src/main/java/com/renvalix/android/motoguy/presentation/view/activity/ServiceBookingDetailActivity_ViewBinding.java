/*
 * Connects ServiceBookingDetailActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It attaches click handlers that call back into the
 * activity and reads four dialog strings from resources. The views that carry click handlers are
 * also kept in this object's own fields, so unbind can later detach those listeners. unbind must
 * follow the constructor and works only once. It clears the activity's view fields and listeners
 * but leaves the resource strings set.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class ServiceBookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ServiceBookingDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove each listener. The user_profile
   * and map views are kept here even though the activity has no field for them.
   */
  private View tvAcceptView;
  private View tvCancelView;
  private View tvDeclineView;
  private View tvCompleteView;
  private View notificationLayoutView;
  private View bookingUserPhotoView;
  private View rescheduleView;
  private View clickableMapView;

  @UiThread
  public ServiceBookingDetailActivity_ViewBinding(ServiceBookingDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window. The content view must already be set, because a missing required view makes the
    // lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceBookingDetailActivity_ViewBinding(final ServiceBookingDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the found view is cast for the
    // field and also kept uncast for the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.actionButtons = Utils.findRequiredView(source, R.id.buttons_ll, "field 'actionButtons'");
    target.completeView = Utils.findRequiredView(source, R.id.complete_ll, "field 'completeView'");
    // The description names both the field and the handler, so a missing tv_accept view reports
    // both in the lookup error. castView then fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClickAccepted'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    tvAcceptView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // debounced click has been released on the main thread. A quick double tap therefore calls
    // onClickAccepted once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAccepted();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_decline, "field 'tvDecline' and method 'onClickDecline'");
    target.tvDecline = Utils.castView(view, R.id.tv_decline, "field 'tvDecline'", TextView.class);
    tvDeclineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDecline();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClickComplete'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComplete();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'onClickNotifLayout'");
    // notification_layout is stored as a plain View with no cast, unlike the text buttons above,
    // so any view type satisfies it.
    target.notificationLayout = view;
    notificationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotifLayout();
      }
    });
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notification_description, "field 'notificationDescription'", TextView.class);
    target.bookingUserName = Utils.findRequiredViewAsType(source, R.id.tv_booking_user_name, "field 'bookingUserName'", TextView.class);
    target.bookingUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_booking_photo, "field 'bookingUserPhoto'", ImageView.class);
    // The clickable user_profile view is a different view from iv_booking_photo, which is bound
    // just above. Only its listener is kept, in bookingUserPhotoView.
    view = Utils.findRequiredView(source, R.id.user_profile, "method 'onClickProfile'");
    bookingUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfile();
      }
    });
    target.bookingUserCar = Utils.findRequiredViewAsType(source, R.id.tv_booking_car, "field 'bookingUserCar'", TextView.class);
    target.declineView = Utils.findRequiredView(source, R.id.decline_reason, "field 'declineView'");
    target.declineReasonTextView = Utils.findRequiredViewAsType(source, R.id.decline_reason_textView, "field 'declineReasonTextView'", TextView.class);
    // These three are bound as AppCompatTextView, so the layout views must be of that type or a
    // subclass for the cast to succeed.
    target.bookingDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'bookingDate'", AppCompatTextView.class);
    target.bookingAddress = Utils.findRequiredViewAsType(source, R.id.emergency_address, "field 'bookingAddress'", AppCompatTextView.class);
    target.bookingTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'bookingTime'", AppCompatTextView.class);
    target.bookingItemsContainer = Utils.findRequiredViewAsType(source, R.id.service_item_container, "field 'bookingItemsContainer'", LinearLayout.class);
    target.bookingItemsLayout = Utils.findRequiredViewAsType(source, R.id.services_layout, "field 'bookingItemsLayout'", LinearLayout.class);
    target.bookingAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'bookingAddressLayout'", LinearLayout.class);
    target.bookingNotesContainer = Utils.findRequiredViewAsType(source, R.id.service_notes_container, "field 'bookingNotesContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reschedule, "field 'rescheduleTextView' and method 'onClickReschedule'");
    target.rescheduleTextView = Utils.castView(view, R.id.tv_reschedule, "field 'rescheduleTextView'", TextView.class);
    rescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReschedule();
      }
    });
    target.noteLayout = Utils.findRequiredView(source, R.id.note_ll, "field 'noteLayout'");
    target.amountInput = Utils.findRequiredViewAsType(source, R.id.tv_enteramount, "field 'amountInput'", EditText.class);
    target.paymentLayout = Utils.findRequiredViewAsType(source, R.id.note_payment, "field 'paymentLayout'", LinearLayout.class);
    // The map view gets only a click handler. The activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.map, "method 'onClickMap'");
    clickableMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap();
      }
    });

    // The strings are resolved once here from the source view's context. They reflect the
    // configuration in effect at bind time and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.dialogComplited = res.getString(R.string.service_booking_notify_booking_complited);
    target.dialogAccepted = res.getString(R.string.service_booking_notify_booking_accepted);
    target.dialogTitle = res.getString(R.string.customer_booking_canceled_dialog_title);
    target.dialogDescription = res.getString(R.string.customer_booking_canceled_dialog_description);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    ServiceBookingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set in the constructor, so the activity no longer references views
    // after unbinding. The four dialog strings are left as they are.
    target.toolbar = null;
    target.actionButtons = null;
    target.completeView = null;
    target.tvAccept = null;
    target.tvCancel = null;
    target.tvDecline = null;
    target.tvComplete = null;
    target.notificationLayout = null;
    target.notificationImage = null;
    target.notificationTitle = null;
    target.notificationDescription = null;
    target.bookingUserName = null;
    target.bookingUserPhoto = null;
    target.bookingUserCar = null;
    target.declineView = null;
    target.declineReasonTextView = null;
    target.bookingDate = null;
    target.bookingAddress = null;
    target.bookingTime = null;
    target.bookingItemsContainer = null;
    target.bookingItemsLayout = null;
    target.bookingAddressLayout = null;
    target.bookingNotesContainer = null;
    target.rescheduleTextView = null;
    target.noteLayout = null;
    target.amountInput = null;
    target.paymentLayout = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding can no longer call back into the activity.
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeclineView.setOnClickListener(null);
    tvDeclineView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
    bookingUserPhotoView.setOnClickListener(null);
    bookingUserPhotoView = null;
    rescheduleView.setOnClickListener(null);
    rescheduleView = null;
    clickableMapView.setOnClickListener(null);
    clickableMapView = null;
  }
}
