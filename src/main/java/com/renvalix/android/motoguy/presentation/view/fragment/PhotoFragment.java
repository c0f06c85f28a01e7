/*
 * Takes a photo path through ArgsBuilder into the fragment's arguments. On each view creation it
 * inflates the page and has Glide load that path into the image view.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvalix.android.motoguy.R;

/**
 * One page of a photo pager: shows the photo at the path passed in.
 */
public class PhotoFragment extends Fragment {

    /**
     * Argument key written by ArgsBuilder.build and read in onCreateView.
     */
    private static final String PHOTO_PATH = "photo_path";

    @BindView(R.id.iv_photo)
    ImageView photo;

    /**
     * Arguments set here survive fragment recreation, which constructor parameters would not.
     */
    public static PhotoFragment newInstance(ArgsBuilder builder) {
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(builder.build());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_fragment, container, false);
        ButterKnife.bind(this, rootView);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this)
                .load(getArguments().getString(PHOTO_PATH))
                .into(photo);
        return rootView;
    }

    public static class ArgsBuilder {

        private String path;

        /**
         * Holds one path; calling it again replaces the earlier value.
         */
        public ArgsBuilder appendKey(final String path) {
            this.path = path;
            return this;
        }

        /**
         * Protected, so callers outside this package and its subclasses hand the builder to
         * newInstance rather than calling build.
         */
        protected Bundle build() {
            final Bundle bundle = new Bundle();
            bundle.putString(PHOTO_PATH, path);
            return bundle;
        }
    }
}
