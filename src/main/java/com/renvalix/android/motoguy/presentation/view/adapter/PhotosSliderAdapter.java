/*
 * Supplies a banner slider with images from an ordered list of Uris, binding each slide by passing
 * that Uri's string form to the slide holder. addUri appends, update replaces the whole list, and
 * the two removeUri overloads drop an entry by value or by index.
 */
package com.renvalix.android.motoguy.presentation.view.adapter;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class PhotosSliderAdapter extends SliderAdapter {

    private List<Uri> uriList = new ArrayList<>();

    public void addUri(Uri uri) {
        uriList.add(uri);
    }

    public void removeUri(Uri uri) {
        // Only the first equal Uri is removed; a Uri that is not in the list leaves it unchanged.
        if (uriList.contains(uri)) {
            removeUri(uriList.indexOf(uri));
        }
    }

    public void removeUri(int index) {
        uriList.remove(index);
    }

    public void update(Collection<Uri> uris) {
        uriList.clear();
        uriList.addAll(uris);
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(uriList.get(position).toString());
    }
}
