/*
 * Finds each view by id under a root view, stores it on the activity and routes debounced clicks
 * on the notification layout to onClickNotifLayout. The single-argument constructor uses the
 * window's decor view as the root, so the activity's content view must already be set. unbind
 * clears the view fields and the click listener, and it may run only once per binding.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the service profile edit screen's views, its notification click handler and two strings
 * onto ServiceProfileEditActivity.
 */
public class ServiceProfileEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ServiceProfileEditActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View notificationLayoutView;

  @UiThread
  public ServiceProfileEditActivity_ViewBinding(ServiceProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProfileEditActivity_ViewBinding(final ServiceProfileEditActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw. The quoted text names the field in
    // that error.
    target.rvEditProfileLayout = Utils.findRequiredViewAsType(source, R.id.rv_edit_profile, "field 'rvEditProfileLayout'", RecyclerView.class);
    target.notificationImage = Utils.findRequiredViewAsType(source, R.id.notification_image, "field 'notificationImage'", ImageView.class);
    target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notification_description, "field 'notificationDescription'", TextView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    // Only the layout's click matters here, so it is bound as a plain View. The quoted text names
    // both the field and the click method for the error message.
    view = Utils.findRequiredView(source, R.id.notification_layout, "field 'notificationLayout' and method 'onClickNotifLayout'");
    target.notificationLayout = view;
    notificationLayoutView = view;
    // The debouncing listener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls onClickNotifLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotifLayout();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    // Both strings are read once, from the root view's resources, when binding. They keep their
    // text until the activity changes them, and unbind leaves them set.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.descriptionText = res.getString(R.string.customer_profile_changes_description);
    target.titleText = res.getString(R.string.customer_profile_changes_saved);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProfileEditActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEditProfileLayout = null;
    target.notificationImage = null;
    target.notificationDescription = null;
    target.notificationTitle = null;
    target.notificationLayout = null;
    target.toolbar = null;

    notificationLayoutView.setOnClickListener(null);
    notificationLayoutView = null;
  }
}
