/*
 * Drives a RecyclerView of attached photos in which position 0 is always an add-photo tile and
 * positions 1..n show the Uris in photoUriList, so adapter position p maps to list index p-1.
 * Tapping the tile calls the add listener, and the caller then passes a chosen Uri to
 * addAttachmentPicture. Tapping a photo reports its adapter position to the remove listener and
 * then drops that photo from the list. Both kinds of list change trigger a full
 * notifyDataSetChanged, which rebinds every holder and refreshes the positions they keep.
 */
package com.renvalix.android.motoguy.presentation.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.tools.Logger;

import java.util.ArrayList;
import java.util.List;

public class SignUpCarServiceRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Distinct view type ids; getItemViewType and onCreateViewHolder only compare against them, so
     * their values matter only in being different.
     */
    private static final int PHOTO_TYPE = 22;
    private static final int ADD_PHOTO_TYPE = 11;
    private AddNewPhotoOnClickListener addPhotoClickListener;
    private RemovePhotoOnClickListener removePhotoClickListener;
    private List<Uri> photoUriList = new ArrayList<>();
    private Context context;

    public SignUpCarServiceRvAdapter(Context context, AddNewPhotoOnClickListener addNewPhotoOnClickListener
            , RemovePhotoOnClickListener removePhotoOnClickListener) {
        addPhotoClickListener = addNewPhotoOnClickListener;
        removePhotoClickListener = removePhotoOnClickListener;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == ADD_PHOTO_TYPE) {
            View addPhotoView = LayoutInflater.from(context).inflate(R.layout.item_add_photo, null);
            holder = new AddPhotoViewHolder(addPhotoView);
        } else {
            View photoView = LayoutInflater.from(context).inflate(R.layout.item_car_service_photo, null);
            holder = new PhotoViewHolder(photoView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the add tile and has nothing to bind; every other holder is a
        // PhotoViewHolder, because getItemViewType returns PHOTO_TYPE there.
        if (position != 0) {
            ((PhotoViewHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile: 3 photos give 4 items, and an empty list still shows
        // the tile.
        return photoUriList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = ADD_PHOTO_TYPE;
        } else {
            viewType = PHOTO_TYPE;
        }
        return viewType;
    }

    public void addAttachmentPicture(Uri photoUri) {
        photoUriList.add(photoUri);
        notifyDataSetChanged();
    }

    /**
     * Takes a list index, not an adapter position, so callers subtract 1 first.
     */
    private void removeAttachmentPicture(int position) {
        photoUriList.remove(position);
        notifyDataSetChanged();
    }

    public interface AddNewPhotoOnClickListener {
        void onClick();
    }

    public interface RemovePhotoOnClickListener {
        void onClick(int position);
    }

    private class AddPhotoViewHolder extends RecyclerView.ViewHolder {

        AddPhotoViewHolder(View itemView) {
            super(itemView);
            setOnClickListener(itemView);
        }

        private void setOnClickListener(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPhotoClickListener != null) {
                        addPhotoClickListener.onClick();
                    }
                }
            });
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sign_up_car_service_photo_attachment_image)
        ImageView photoAttachmentImage;
        /**
         * Adapter position stored at bind time and read later by the click handler.
         */
        private int position;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setOnClickListener(itemView);
        }

        private void setOnClickListener(View itemView) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (removePhotoClickListener != null) {
                        // The listener receives the adapter position, while the list removal uses
                        // position - 1. For example, tapping position 2 reports 2 and removes
                        // photoUriList index 1. The removal happens only when a remove listener is
                        // set.
                        removePhotoClickListener.onClick(position);
                        removeAttachmentPicture(position - 1);
                    }
                }
            });
        }

        void setData(int position) {
            this.position = position;
            // Logs the Uri being shown, then Glide loads it into the image view using the item
            // view's context; position 1 shows list index 0.
            Logger.e("IMAGE_HOLDER", String.valueOf(photoUriList.get(position - 1)));
            Glide.with(itemView.getContext())
                    .load(photoUriList.get(position - 1))
                    .into(photoAttachmentImage);
        }
    }
}
