package com.renvalix.android.motoguy.presentation.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal photo slider showing one photo at a time; a swipe snaps to the next photo. It owns
 * its adapter and keeps track of the photo in view.
 */
public class SmoothScrollRecyclerView extends RecyclerView {

    private final List<Uri> photos = new ArrayList<>();
    private final PhotoAdapter photoAdapter = new PhotoAdapter();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayoutManager layoutManager;
    private int currentPosition;

    public SmoothScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setAdapter(photoAdapter);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                currentPosition = layoutManager.getPosition(snapView);
            }
        }
    }

    /**
     * Replaces all photos and shows the first one.
     */
    public void updatePhotoList(List<Uri> uris) {
        photos.clear();
        photos.addAll(uris);
        currentPosition = 0;
        photoAdapter.notifyDataSetChanged();
        scrollToPosition(0);
    }

    /**
     * The position of the photo in view, or -1 when there are no photos.
     */
    public int getCurrentPosition() {
        return photos.isEmpty() ? -1 : currentPosition;
    }

    public void removePhoto(int position) {
        photos.remove(position);
        photoAdapter.notifyItemRemoved(position);
        if (position < currentPosition) {
            currentPosition--;
        }
        if (currentPosition >= photos.size()) {
            currentPosition = Math.max(photos.size() - 1, 0);
        }
    }

    /**
     * Adds the photo at the end and scrolls smoothly to it.
     */
    public void addPhoto(Uri uri) {
        photos.add(uri);
        int position = photos.size() - 1;
        photoAdapter.notifyItemInserted(position);
        currentPosition = position;
        smoothScrollToPosition(position);
    }

    public int getSize() {
        return photos.size();
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PhotoHolder(imageView);
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, int position) {
            Glide.with(holder.imageView.getContext())
                    .load(photos.get(position))
                    .into(holder.imageView);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    private static class PhotoHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;

        PhotoHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
