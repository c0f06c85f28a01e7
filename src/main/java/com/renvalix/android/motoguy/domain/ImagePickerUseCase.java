/*
 * Supplies image uris for the picture-choosing flow. createImageFileUri makes an empty file for a
 * camera to write into and returns a content uri for it, and getImageFromResult later turns an
 * activity result into the chosen uri. For a camera result, the caller must pass back the uri it
 * got from createImageFileUri, because this class keeps no record of it.
 */
package com.renvalix.android.motoguy.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import com.renvalix.android.motoguy.presentation.interfaces.contracts.PictureChoosingContract;
import com.renvalix.android.motoguy.presentation.navigators.ImagePickerNavigator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePickerUseCase implements PictureChoosingContract.UseCase {

    private static final String IMAGE_FORMAT = ".png";
    private static final String DATE_FORMAT = "yy.MM.dd.mm.ss";
    private Context context;

    public ImagePickerUseCase(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the result is not RESULT_OK or the request code is neither
     * GALLERY_REQUEST_CODE nor CAMERA_REQUEST_CODE. The passed-in uri is returned only for
     * CAMERA_REQUEST_CODE.
     */
    @Override
    public Uri getImageFromResult(int resultCode, int requestCode,
                                  @Nullable Intent intent, @Nullable Uri outputFileUri) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Image picked from another app: the uri comes with the result intent
                case ImagePickerNavigator.GALLERY_REQUEST_CODE:
                    return getImageFromIntent(intent);
                // Image written to the uri handed in by the caller
                case ImagePickerNavigator.CAMERA_REQUEST_CODE:
                    return outputFileUri;
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public Uri createImageFileUri() {
        // This is the app-specific external pictures directory; getExternalFilesDir returns null
        // when shared storage is unavailable, and the method then returns a null uri.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (storageDir == null) {
            return null;
        }

        if (!storageDir.exists()) {
            // The mkdir result is not checked; if the directory still can't be created,
            // createTempFile throws IOException and the method returns null.
            storageDir.mkdir();
        }

        Uri uri = null;

        try {
            // The formatted timestamp is only the prefix, and createTempFile inserts a unique
            // number before the .png suffix, so two calls in the same second still get different
            // files.
            File image = File.createTempFile(
                    new SimpleDateFormat(DATE_FORMAT,
                            Locale.getDefault()).format(new Date()),
                    IMAGE_FORMAT,
                    storageDir
            );

            // The authority must match a FileProvider declared in the manifest whose paths cover
            // storageDir; otherwise getUriForFile throws IllegalArgumentException, which is not
            // caught here.
            uri = FileProvider.getUriForFile(context,
                                             "com.renvalix.android.motoguy.fileprovider", image);
        } catch (IOException ignored) {
        }

        return uri;
    }

    @Nullable
    private Uri getImageFromIntent(Intent intent) {
        return (intent == null || intent.getData() == null) ? null : intent.getData();
    }
}
