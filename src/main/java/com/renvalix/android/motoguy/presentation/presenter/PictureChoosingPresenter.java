package com.renvalix.android.motoguy.presentation.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.rest.IApiRequest;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.tools.ImageUploadExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the chosen image uris and uploads them through ImageUploadExecutor. Upload results go to
 * every registered OnImagesUploadedListener, on the main thread.
 */
public class PictureChoosingPresenter extends BasePresenter<PictureChoosingContract.View>
        implements PictureChoosingContract.Presenter {

    private final Context context;
    private final ImageUploadExecutor uploadExecutor;
    private final ArrayList<Uri> images = new ArrayList<>();
    private final List<ImageUploadExecutor.OnImagesUploadedListener> uploadedListeners = new ArrayList<>();

    /**
     * Forwards one upload's outcome to the listeners registered when it arrives.
     */
    private final ImageUploadExecutor.OnImagesUploadedListener uploadDispatcher =
            new ImageUploadExecutor.OnImagesUploadedListener() {
                @Override
                public void onImagesUploaded(PhotoEntity... photos) {
                    for (ImageUploadExecutor.OnImagesUploadedListener listener : new ArrayList<>(uploadedListeners)) {
                        listener.onImagesUploaded(photos);
                    }
                }

                @Override
                public void onUploadingError(Throwable t) {
                    for (ImageUploadExecutor.OnImagesUploadedListener listener : new ArrayList<>(uploadedListeners)) {
                        listener.onUploadingError(t);
                    }
                }
            };

    @Inject
    public PictureChoosingPresenter(Context context, IApiRequest apiRequest) {
        this.context = context;
        this.uploadExecutor = new ImageUploadExecutor(apiRequest);
    }

    /**
     * Nothing to inject. This presenter gets everything through its constructor.
     */
    @Override
    protected void injectComponent(AppComponent component) {
    }

    /**
     * Replaces the kept images.
     */
    @Override
    public void setImages(Uri... uris) {
        images.clear();
        Collections.addAll(images, uris);
    }

    @Override
    public void removeUri(int position) {
        images.remove(position);
    }

    @Override
    public void onImageChosen(Uri imageUri) {
        images.add(imageUri);
    }

    /**
     * Uploads this one image; the kept images are not changed.
     */
    @Override
    public void uploadSingleImage(Uri uri) {
        uploadExecutor.uploadImages(context, Collections.singletonList(uri), uploadDispatcher);
    }

    /**
     * Uploads all kept images; the listeners get the photos in the same order.
     */
    @Override
    public void sendPictures() {
        uploadExecutor.uploadImages(context, images, uploadDispatcher);
    }

    /**
     * Puts the kept image uris as an ArrayList of Uri (Bundle.getParcelableArrayList).
     */
    public void putPhotosToBundle(String key, Bundle bundle) {
        bundle.putParcelableArrayList(key, new ArrayList<>(images));
    }

    public void addOnImagesUploadedListener(ImageUploadExecutor.OnImagesUploadedListener listener) {
        if (!uploadedListeners.contains(listener)) {
            uploadedListeners.add(listener);
        }
    }

    public void removeOnImagesUploadedListener(ImageUploadExecutor.OnImagesUploadedListener listener) {
        uploadedListeners.remove(listener);
    }
}
