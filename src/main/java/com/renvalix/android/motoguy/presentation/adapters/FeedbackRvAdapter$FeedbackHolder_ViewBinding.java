/*
 * Binds a FeedbackHolder's views from its item layout and wires the more-text click, and undoes
 * all of it on unbind. The constructor finds each required view by ID and writes it into the
 * holder's package-visible fields. It throws if a view is missing or of the wrong type. The more
 * view is kept in a field so unbind can detach its click listener later. unbind clears every
 * reference and refuses to run a second time.
 */
package com.renvalix.android.motoguy.presentation.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.renvalix.android.motoguy.R;

public class FeedbackRvAdapter$FeedbackHolder_ViewBinding implements Unbinder {
  private FeedbackRvAdapter.FeedbackHolder target;

  private View view2131362042;

  @UiThread
  public FeedbackRvAdapter$FeedbackHolder_ViewBinding(final FeedbackRvAdapter.FeedbackHolder target,
      View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_service, "field 'ratingBar'", RatingBar.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTextView' and method 'onClickMore'");
    target.moreTextView = Utils.castView(view, R.id.more_tv, "field 'moreTextView'", TextView.class);
    view2131362042 = view;
    // Sends clicks on the more view through ButterKnife's debouncing listener to the holder's
    // onClickMore.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    target.fullText = Utils.findRequiredViewAsType(source, R.id.full_feedback_text, "field 'fullText'", AppCompatTextView.class);
    target.visibleText = Utils.findRequiredViewAsType(source, R.id.visible_feedback, "field 'visibleText'", AppCompatTextView.class);
    target.expandableRelativeLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableRelativeLayout'", ExpandableRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRvAdapter.FeedbackHolder target = this.target;
    // target is already null on a second call, so this throws; each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.userName = null;
    target.moreTextView = null;
    target.fullText = null;
    target.visibleText = null;
    target.expandableRelativeLayout = null;

    // Detaches the click listener so the view stops holding a reference to the holder.
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
