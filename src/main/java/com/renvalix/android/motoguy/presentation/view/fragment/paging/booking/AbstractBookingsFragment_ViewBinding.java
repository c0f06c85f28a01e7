/*
 * Binds an AbstractBookingsFragment's viewPager and fragmentTabLayout to views found by id in a
 * source view, and clears them on unbind. The constructor throws if either id is missing or has
 * the wrong type, naming the quoted field in the message.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class AbstractBookingsFragment_ViewBinding implements Unbinder {
  private AbstractBookingsFragment target;

  @UiThread
  public AbstractBookingsFragment_ViewBinding(AbstractBookingsFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_fragments, "field 'viewPager'", ViewPager.class);
    target.fragmentTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'fragmentTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractBookingsFragment target = this.target;
    // Clearing target here makes unbind one-shot: a second call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.fragmentTabLayout = null;
  }
}
