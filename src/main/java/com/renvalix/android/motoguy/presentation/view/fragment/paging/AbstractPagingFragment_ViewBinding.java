/*
 * Binds AbstractPagingFragment's refresh layout and RecyclerView fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.renvalix.android.motoguy.presentation.view.fragment.paging;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class AbstractPagingFragment_ViewBinding implements Unbinder {
  private AbstractPagingFragment target;

  @UiThread
  public AbstractPagingFragment_ViewBinding(AbstractPagingFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another class, so the inflated
    // layout must keep both ids with these view classes.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.instancesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_instances_list, "field 'instancesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractPagingFragment target = this.target;
    // Guards against a second unbind, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.instancesRecyclerView = null;
  }
}
