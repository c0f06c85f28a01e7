/*
 * Binds the navigation menu activity's toolbar, drawer, menu list and edit icon from a view tree
 * into the activity's fields, and hooks clicks on the edit icon and the sign-out row to the
 * activity's handlers. The constructor does every lookup and keeps the two clickable views in
 * fields. unbind later clears the activity's fields and detaches both listeners, and it can
 * succeed only once per binding instance.
 */
package com.renvalix.android.motoguy.presentation.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalix.android.motoguy.R;

public class NavigationMenuActivity_ViewBinding implements Unbinder {
    private NavigationMenuActivity target;

    private View view2131361981;

    private View view2131362015;

    @UiThread
    public NavigationMenuActivity_ViewBinding(NavigationMenuActivity target) {
        // Searches from the window's decor view, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NavigationMenuActivity_ViewBinding(final NavigationMenuActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.recyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'recyclerViewMenu'", RecyclerView.class);
        // Fetched as a plain View first because the same reference fills the editMenuItem field
        // and also receives the click listener.
        view = Utils.findRequiredView(source, R.id.iv_edit_menu, "field 'editMenuItem' and method 'onClickOptionMenu'");
        target.editMenuItem = Utils.castView(view, R.id.iv_edit_menu, "field 'editMenuItem'", ImageView.class);
        view2131361981 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
        // call onClickOptionMenu twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOptionMenu();
            }
        });
        // The sign-out row is bound only for its click; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.ll_sign_out, "method 'onClickSignOut'");
        view2131362015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSignOut();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationMenuActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.drawerLayout = null;
        target.recyclerViewMenu = null;
        target.editMenuItem = null;

        // Removing the listeners stops the views holding the anonymous listeners, which reference
        // the activity.
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        view2131362015.setOnClickListener(null);
        view2131362015 = null;
    }
}
