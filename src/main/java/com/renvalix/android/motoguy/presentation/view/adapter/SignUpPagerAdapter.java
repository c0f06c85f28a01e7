/*
 * Serves a fixed array of fragments to a ViewPager, one page per array slot in array order, and
 * can hand all of them back as a list.
 */
package com.renvalix.android.motoguy.presentation.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SignUpPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] listFragments;

    public SignUpPagerAdapter(FragmentManager fm, Fragment[] listFragments) {
        super(fm);
        this.listFragments = listFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return setFragmentDueToPosition(position);
    }

    private Fragment setFragmentDueToPosition(int position) {
        // Relies on the array's own bounds; the pager asks only for positions 0 to getCount()-1.
        return listFragments[position];
    }

    @Override
    public int getCount() {
        return listFragments.length;
    }

    @NonNull
    public List<Fragment> getVisibleFragments() {
        List<Fragment> visibleFragment = new ArrayList<>();
        for (Fragment fragment : listFragments) {
            visibleFragment.add(fragment);
        }
        return visibleFragment;
    }
}
