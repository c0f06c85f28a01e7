package com.renvalix.android.motoguy.presentation.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.presentation.view.fragment.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the photos in an endless loop by reporting a fixed page count and wrapping
 * positions.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter{

    /**
     * The page count is fixed whatever the photo count, unless there are none. With 3 photos, page 10 shows photo 1,
     * since 10 % 3 = 1.
     */
    private static final int ADAPTER_SIZE = 10000;

    private List<PhotoEntity> list = new ArrayList<>();

    public PhotoPagerAdapter(FragmentManager fm, List<PhotoEntity> list) {
        super(fm);
        // A null list keeps the empty default, and the pager then has no pages.
        if (list != null) {
            this.list = list;
        }
    }

    @Override
    public Fragment getItem(int position) {
        int dataSize = list.size();
        Fragment fragment = null;
        if (!list.isEmpty()) {
            position %= dataSize;
            fragment = PhotoFragment.newInstance(new PhotoFragment.ArgsBuilder()
                    .appendKey(list.get(position).getPath()));
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    /**
     * The real photo count, unlike getCount.
     */
    public int getActualSize(){
        return list.size();
    }

    @Override
    public int getCount() {
        return list.isEmpty() ? 0 : ADAPTER_SIZE;
    }
}
