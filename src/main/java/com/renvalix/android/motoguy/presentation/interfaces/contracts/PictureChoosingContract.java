/*
 * Declares a picture-choosing screen. The Navigator opens either a camera screen with a target Uri
 * or an image picker, and the UseCase creates a file Uri and extracts the chosen image from an
 * activity result. The Presenter keeps, removes and uploads the chosen images.
 */
package com.renvalix.android.motoguy.presentation.interfaces.contracts;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.renvalix.android.motoguy.presentation.interfaces.IBasePresenter;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;

public interface PictureChoosingContract {
    interface Presenter extends IBasePresenter<View> {
        void setImages(Uri... uri);

        void removeUri(int position);

        void onImageChosen(Uri imageUri);

        void uploadSingleImage(Uri uri);

        void sendPictures();
    }

    interface Navigator {
        void goToCameraActivity(Uri uri);

        void goToImagePickingActivity();
    }

    interface View extends IBaseView {
        void showPictureVariantDialog();
    }

    interface UseCase {
        Uri createImageFileUri();

        /**
         * Callers must handle a null result.
         */
        @Nullable
        Uri getImageFromResult(int resultCode, int requestCode, @Nullable Intent data, @Nullable Uri uri);
    }
}
