package com.renvalix.android.motoguy.presentation.navigators;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.tools.Logger;

import java.lang.ref.WeakReference;

/**
 * Opens the gallery or the camera for a result on the activity. The request codes are the ones
 * ImagePickerUseCase.getImageFromResult reads.
 */
public class ImagePickerNavigator implements PictureChoosingContract.Navigator {

    public static final int GALLERY_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 2;

    private static final String IMAGE_TYPE = "image/*";

    @NonNull
    private final WeakReference<Activity> activityWeakReference;

    public ImagePickerNavigator(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * The camera writes the photo to the given uri; the result carries no image of its own.
     */
    @Override
    public void goToCameraActivity(Uri uri) {
        Activity activity = activityWeakReference.get();
        // If the activity was collected, nothing opens.
        if (activity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            try {
                activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                Logger.e(ImagePickerNavigator.class.getSimpleName(), e.getMessage());
            }
        }
    }

    /**
     * The picked image's uri comes back as the result intent's data.
     */
    @Override
    public void goToImagePickingActivity() {
        Activity activity = activityWeakReference.get();
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_TYPE);
            activity.startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
    }
}
