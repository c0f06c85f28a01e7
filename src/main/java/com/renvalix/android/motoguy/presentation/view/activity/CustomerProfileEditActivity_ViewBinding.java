/*
 * Connects CustomerProfileEditActivity's fields and click handlers to its layout using
 * ButterKnife. The constructor finds and type-checks each view under a root view and stores it on
 * the activity. It gives the notification layout and the save button debounced click listeners
 * that call the activity, then fills the two notification strings from resources. unbind() nulls
 * the view fields, removes both listeners and clears the activity reference, and fails if called a
 * second time.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class CustomerProfileEditActivity_ViewBinding implements Unbinder {
  private CustomerProfileEditActivity target;

  /**
   * Both listener views are kept here so unbind can detach them after the activity's fields are
   * cleared.
   */
  private View notificationView;

  private View saveChangesView;

  @UiThread
  public CustomerProfileEditActivity_ViewBinding(CustomerProfileEditActivity target) {
    // Searches from the window's decor view, so any view id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerProfileEditActivity_ViewBinding(final CustomerProfileEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if an id is missing or its view is not of the requested type; the quoted text names
    // the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The notification layout is both a field and a click target, so the same view is stored in
    // the activity, kept here and given the listener.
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
    target.firstName = Utils.findRequiredViewAsType(source, R.id.customer_profile_first_name, "field 'firstName'", EditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.customer_profile_last_name, "field 'lastName'", EditText.class);
    target.carMake = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_make, "field 'carMake'", EditText.class);
    target.carModel = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_model, "field 'carModel'", EditText.class);
    target.carVariant = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_variant, "field 'carVariant'", EditText.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_vehicle_number, "field 'carNumber'", EditText.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.sign_up_customer_car_registration_year, "field 'carYear'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The save button is a click target only; the activity has no field for it, so it is found
    // without a type check.
    view = Utils.findRequiredView(source, R.id.tv_save_changes, "method 'onClickSaveChanges'");
    saveChangesView = view;
    // Debounced, so a quick double tap sends one save rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveChanges();
      }
    });

    // The two strings are resolved once, from the root view's context, when binding happens.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.titleText = res.getString(R.string.customer_profile_changes_saved);
    target.descriptionText = res.getString(R.string.customer_profile_changes_description);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerProfileEditActivity target = this.target;
    // A second unbind fails here, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.notificationLayout = null;
    target.notificationImage = null;
    target.notificationTitle = null;
    target.notificationDescription = null;
    target.firstName = null;
    target.lastName = null;
    target.carMake = null;
    target.carModel = null;
    target.carVariant = null;
    target.carNumber = null;
    target.carYear = null;
    target.scrollView = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    notificationView.setOnClickListener(null);
    notificationView = null;
    saveChangesView.setOnClickListener(null);
    saveChangesView = null;
  }
}
