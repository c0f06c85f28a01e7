/*
 * Connects the fourth-step fragment to its inflated layout. It looks up the three checkboxes and
 * the list by id into the fragment's fields, and sets click listeners on five views that forward
 * to the fragment's click methods. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind clears all of these and can succeed only once per binding.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class SignUpCarServiceFourthStepFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as released.
   */
  private SignUpCarServiceFourthStepFragment target;

  /**
   * Kept so unbind can remove the emergency row's click listener; each of the other view fields
   * does the same for its own view.
   */
  private View view2131361913;

  private View view2131362084;

  private View view2131361825;

  private View view2131362263;

  private View view2131362001;

  @UiThread
  public SignUpCarServiceFourthStepFragment_ViewBinding(final SignUpCarServiceFourthStepFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a CheckBox; the quoted text names the field
    // in that error.
    target.checkBoxEmergency = Utils.findRequiredViewAsType(source, R.id.checkbox_emergency, "field 'checkBoxEmergency'", CheckBox.class);
    target.checkBoxPlanned = Utils.findRequiredViewAsType(source, R.id.checkbox_planned, "field 'checkBoxPlanned'", CheckBox.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkbox_terms, "field 'checkBoxTerms'", CheckBox.class);
    target.serviceOffersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_create_profile, "field 'serviceOffersRecyclerView'", RecyclerView.class);
    // Click-only binding: this view is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.emergency_ll, "method 'clickEmergencyLayout'");
    view2131361913 = view;
    // Repeated taps that arrive in quick succession are filtered out before they reach the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEmergencyLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.planned_ll, "method 'clickPlannedLayout'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPlannedLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_terms_ll, "method 'clickAgreeTermsLayout'");
    view2131361825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreeTermsLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onClickTerms'");
    view2131362263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onClickAddGroupButton'");
    view2131362001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddGroupButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled at once while the fragment's fields are still
    // cleared through it.
    SignUpCarServiceFourthStepFragment target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxEmergency = null;
    target.checkBoxPlanned = null;
    target.checkBoxTerms = null;
    target.serviceOffersRecyclerView = null;

    // Removing each listener drops that view's reference back to the fragment.
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
    view2131361825.setOnClickListener(null);
    view2131361825 = null;
    view2131362263.setOnClickListener(null);
    view2131362263 = null;
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
  }
}
