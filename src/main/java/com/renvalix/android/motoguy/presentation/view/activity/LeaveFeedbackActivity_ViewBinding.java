package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

/**
 * Binds the leave-feedback screen's views and its two click handlers onto LeaveFeedbackActivity.
 */
public class LeaveFeedbackActivity_ViewBinding implements Unbinder {
  private LeaveFeedbackActivity target;

  private View sentSuccessfulView;

  private View sendView;

  @UiThread
  public LeaveFeedbackActivity_ViewBinding(LeaveFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveFeedbackActivity_ViewBinding(final LeaveFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userFeedback = Utils.findRequiredViewAsType(source, R.id.et_your_impressions, "field 'userFeedback'", AppCompatEditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'ratingBar'", RatingBar.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", AppCompatTextView.class);
    target.placeAddress = Utils.findRequiredViewAsType(source, R.id.place_address, "field 'placeAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sent_successful, "field 'notificationView' and method 'onClickNotification'");
    target.notificationView = view;
    sentSuccessfulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClickSendFeedback'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userFeedback = null;
    target.ratingBar = null;
    target.placeName = null;
    target.placeAddress = null;
    target.notificationView = null;

    sentSuccessfulView.setOnClickListener(null);
    sentSuccessfulView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
