/*
 * Feeds fragments to a ViewPager and dresses the matching TabLayout tabs with a shared custom
 * layout, a title and an icon per page. Callers build Item objects with the fluent setters, pass
 * the list to setItems, optionally choose a layout with setCustomView, and then call
 * setupTabLayout once the TabLayout already holds a tab for every page. The page count, fragment,
 * title and icon at each position are all read from the same items list. That list must therefore
 * be set before the pager first asks for pages.
 */
package com.renvalix.android.motoguy.presentation.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import java.util.List;

import javax.annotation.Nonnull;

public class CustomTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Backing list for every per-position lookup; it stays null until setItems is called, so
     * getCount would throw if the pager read it first.
     */
    private List<Item> items;
    @Nonnull
    private int customViewLayoutRes;

    public CustomTabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    public void setCustomView(@LayoutRes int customViewLayoutRes) {
        this.customViewLayoutRes = customViewLayoutRes;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Nullable
    public Drawable getPageIcon(int position) {
        return items.get(position).getDrawable();
    }

    public void setupTabLayout(TabLayout tabLayout) {

        // Walks pages 0 to getCount()-1 and expects tab i to exist for each one; the custom layout
        // is applied before the text and icon are set on the same tab.
        for (int i = 0; i < getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(customViewLayoutRes);
            tab.setText(getPageTitle(i));
            tab.setIcon(getPageIcon(i));
        }

        //Selecting first tab
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }

        tabLayout.invalidate();
    }

    /**
     * The object that can be added in this adapter.
     */
    public static final class Item {
        @Nullable
        private Drawable drawable;
        @NonNull
        private Fragment fragment;
        /**
         * Used only by the int overloads, to turn resource ids into a Drawable or a String.
         */
        @Nonnull
        private final Context context;
        @Nullable
        private String title;

        public Item(Context context) {
            this.context = context;
        }

        public Item setImageIcon(@Nonnull Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public Item setTitle(@Nonnull String title) {
            this.title = title;
            return this;
        }

        public Item setFragment(@Nonnull Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Item setImageIcon(@DrawableRes int drawableRes) {
            // Resolves the resource through ContextCompat and reuses the Drawable setter, so both
            // overloads fill the same field and return the same Item for chaining.
            return setImageIcon(ContextCompat.getDrawable(context, drawableRes));
        }

        public Item setTitle(@StringRes int stringRes) {
            return setTitle(context.getString(stringRes));
        }

        @Nullable
        public CharSequence getTitle() {
            return title;
        }

        @NonNull
        public Fragment getFragment() {
            return fragment;
        }

        @Nullable
        public Drawable getDrawable() {
            return drawable;
        }
    }
}
