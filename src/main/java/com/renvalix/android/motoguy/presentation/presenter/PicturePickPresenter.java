/*
 * Lets a fragment pick an image from the gallery or take one with the camera. The chosen file is
 * then copied into a MotoGuyImage folder at the root of external storage. The permission checks
 * ask the fragment to request any missing rights and return false, so callers retry from their
 * permission callback. openCamera records the target file in currentPhotoPath and photoContainer,
 * and getPhotoFile later reads both and replaces them with the copy. Lookup, copying and cleanup
 * run as tasks on a ThreadExecutor, and listeners are called from inside those tasks.
 */
package com.renvalix.android.motoguy.presentation.presenter;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.PermissionChecker;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.ThreadExecutor;
import com.renvalix.android.motoguy.presentation.base.BasePresenter;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.interfaces.IBaseView;
import com.renvalix.android.motoguy.tools.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class PicturePickPresenter extends BasePresenter<IBaseView> {
    /**
     * These codes come back to the fragment's onActivityResult (11, 12) and
     * onRequestPermissionsResult (101, 102), where they tell the flows apart.
     */
    public static final int INTENT_CODE_PICK_IMAGE = 11;
    public static final int INTENT_CODE_MAKE_PHOTO = 12;
    public static final int PERMISSION_WRITE_STORAGE_REQUEST_CODE = 101;
    public static final int PERMISSION_CAMERA_REQUEST_CODE = 102;
    private static final String TEMP_PHOTO_FOLDER = "MotoGuyImage";
    private static final String IMAGE_FORMAT = ".png";
    /**
     * Used as the temp-file prefix. File.createTempFile adds a unique number before the suffix, so
     * two photos in the same second still get distinct names.
     */
    private static final String DATE_FORMAT = "yy.MM.dd.mm.ss";
    private static final String AUTHORITY_FILE_PROVIDER = "com.renvalix.android.motoguy.fileprovider";
    private static final String LOG_TAG = "PicturePickPresenter";

    private ThreadExecutor threadExecutor = new ThreadExecutor();
    private Context context;
    /**
     * Set by createImageFile to the camera's target file, then by getPhotoFile to the copy's path;
     * stays null until openCamera has created a file.
     */
    private String currentPhotoPath;
    /**
     * Holds a FileProvider content URI on Android M and later and a file URI below that; after
     * getPhotoFile it holds a file URI of the copy.
     */
    private Uri photoContainer;

    @Inject
    public PicturePickPresenter(Context context) {
        this.context = context;
        getDaggerInjecting(context);
    }

    @Override
    protected void injectComponent(AppComponent applicationComponent) {}

    /**
     * Checks write access to external storage. When it is missing, this starts the fragment's
     * permission request and returns false at once, because the answer arrives later under code
     * 101.
     */
    public boolean isPermissionReadFilesGranted(Fragment fragment) {
        boolean permissionGranted = false;
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_WRITE_STORAGE_REQUEST_CODE);
        } else {
            permissionGranted = true;
        }
        return permissionGranted;
    }

    public void openPicturePicker(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Wrapping the intent in a chooser lets the user pick among every app that handles it,
        // with the select_image string as the title.
        Intent chooserIntent = Intent.createChooser(intent, context.getResources().getString(R.string.select_image));
        fragment.startActivityForResult(chooserIntent, INTENT_CODE_PICK_IMAGE);
    }

    public boolean isPermissionCameraGranted(Fragment fragment) {
        boolean allPermissionsGranted = true;
        int cameraPermissionCode = PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA);
        int writeExternalPermission = PermissionChecker.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If either right is missing, one request asks for both, answered under code 102, and the
        // method returns false right away.
        if (cameraPermissionCode != PackageManager.PERMISSION_GRANTED
                || writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            allPermissionsGranted = false;
            fragment.requestPermissions(
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_CAMERA_REQUEST_CODE);
        }
        return allPermissionsGranted;
    }

    public void openCamera(Fragment fragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // A target file is made and passed as EXTRA_OUTPUT only when some app can handle capture;
        // otherwise the intent goes out without an output URI.
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                Logger.e(LOG_TAG, e.getMessage());
            }

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Android M and later get the content URI built from the file-provider
                    // authority; older versions get a plain file URI.
                    photoContainer = FileProvider.getUriForFile(context, AUTHORITY_FILE_PROVIDER, photoFile);
                } else {
                    photoContainer = Uri.fromFile(photoFile);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoContainer);
            }
        }
        // The launch is attempted even when no file was made; an ActivityNotFoundException is
        // logged rather than thrown.
        try {
            fragment.startActivityForResult(takePictureIntent, INTENT_CODE_MAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            Logger.e(LOG_TAG, e.getMessage());
        }
    }

    private File createImageFile() throws IOException {
        // getExternalFilesDir returns null when shared storage is unavailable; then no file is
        // made and openCamera skips EXTRA_OUTPUT.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null)
            return null;
        if (!storageDir.exists())
            storageDir.mkdir();

        // Create an image file name
        String timeStamp = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date());
        File image = File.createTempFile(timeStamp, IMAGE_FORMAT, storageDir);

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Resolves the URI to a file, then copies it into the MotoGuyImage folder. If creating the
     * destination throws, the error is logged and listener is never called.
     */
    public void getFileFromUri(final Uri contentURI, final PictureCopiedListener listener) {
        findFileByUri(contentURI, new PictureFoundListener() {
            @Override
            public void onPictureFound(File file) {
                try {
                    copyFileUsingStream(file, createDestinationFile(file.getName()), listener);
                } catch (IOException e) {
                    Logger.e(LOG_TAG, e.getMessage());
                }
            }
        });
    }

    private void findFileByUri(final Uri contentURI, final PictureFoundListener listener) {
        Runnable runnableTask = new Runnable() {
            @Override
            public void run() {
                // The URI's own path is the fallback, used when the query gives no cursor or the
                // DATA column is absent or null.
                String filePath = contentURI.getPath();
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(contentURI, null, null, null, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (idx >= 0 && cursor.getString(idx) != null)
                            filePath = cursor.getString(idx);
                    }
                } finally {
                    // Closing in finally releases the cursor even if the query or a read throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (listener != null)
                    listener.onPictureFound(new File(filePath));
            }
        };
        threadExecutor.executeTask(runnableTask);
    }

    private File createDestinationFile(String fileName) throws IOException {
        // mkdir makes only this one folder, so it relies on the external storage root already
        // existing.
        File tempFolder = new File(Environment.getExternalStorageDirectory().getPath(), TEMP_PHOTO_FOLDER);
        if (!tempFolder.exists())
            tempFolder.mkdir();
        File tempImage = new File(tempFolder, fileName);
        // createNewFile leaves an existing file of the same name in place, and the later
        // FileOutputStream overwrites it.
        tempImage.createNewFile();
        return tempImage;
    }

    public void cleanFolderAfterFilesSent() {
        Runnable runnableTask = new Runnable() {
            @Override
            public void run() {
                File tempFolder = new File(Environment.getExternalStorageDirectory().getPath(), TEMP_PHOTO_FOLDER);
                // listFiles returns null when the folder does not exist, which the check below
                // treats as nothing to delete. A subfolder that still has content is not removed.
                File[] files = tempFolder.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        files[i].delete();
                    }
                }
            }
        };
        threadExecutor.executeTask(runnableTask);
    }

    private void copyFileUsingStream(final File source, final File dest, final PictureCopiedListener listener) {
        Runnable runnableTask = new Runnable() {
            @Override
            public void run() {
                InputStream is = null;
                OutputStream os = null;
                try {
                    is = new FileInputStream(source);
                    os = new FileOutputStream(dest);
                    // Copies in 1024-byte chunks until read returns -1; for example, a 2500-byte
                    // file is written as 1024, 1024 and 452 bytes.
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) > 0) {
                        os.write(buffer, 0, length);
                    }
                } catch (IOException e) {
                    Logger.e(LOG_TAG, e.getMessage());
                } finally {
                    try {
                        if (is != null) is.close();
                        if (os != null) os.close();
                    } catch (IOException e) {
                        Logger.e(LOG_TAG, e.getMessage());
                    }
                }
                // Called after both streams are closed, on every path through the try, including
                // after a logged IOException.
                listener.onPictureCopied(dest);
            }
        };
        threadExecutor.executeTask(runnableTask);
    }

    public void getPhotoFile(PictureCopiedListener listener) {
        try {
            // Requires an earlier openCamera call that made a file; while currentPhotoPath is
            // still null, new File throws NullPointerException.
            File photoFile = new File(currentPhotoPath);
            File destination = createDestinationFile(photoFile.getName());
            // Both fields now point at the copy, so getPhotoFileUri and any later call use it
            // rather than the camera's original.
            currentPhotoPath = destination.getPath();
            photoContainer = Uri.fromFile(destination);
            copyFileUsingStream(photoFile, destination, listener);
        } catch (IOException e) {
            Logger.e(LOG_TAG, e.getMessage());
        }
    }

    public Uri getPhotoFileUri() {
        return photoContainer;
    }

    public interface PictureFoundListener {
        void onPictureFound(File file);
    }

    public interface PictureCopiedListener {
        void onPictureCopied(File file);
    }
}
