/*
 * Uploads a list of images in one background task, one after another. Each image is read fully
 * into memory through the content resolver and sent as one multipart part named "file". The
 * server's reply becomes the PhotoEntity at the same index. The first failure ends the loop, and
 * the listener then hears on the main thread either the full photo array or that error.
 */
package com.renvalix.android.motoguy.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.renvalix.android.motoguy.data.ThreadExecutor;
import com.renvalix.android.motoguy.data.entity.PhotoEntity;
import com.renvalix.android.motoguy.data.rest.IApiRequest;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Uploads images to POST /api/files, one multipart request per image, off the main thread. The
 * listener is called on the main thread, once, with all photos in order or with the first error.
 */
public class ImageUploadExecutor {

    private static final String PART_NAME = "file";
    private static final String DEFAULT_FILE_NAME = "image";
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";

    private final IApiRequest apiRequest;
    /**
     * Each upload executor owns its own ThreadExecutor. How tasks are scheduled is up to that
     * class.
     */
    private final ThreadExecutor threadExecutor = new ThreadExecutor();
    /**
     * Listener calls are posted to the main looper, so listeners can update views directly.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ImageUploadExecutor(IApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    /**
     * The images are read through the context's content resolver.
     */
    public void uploadImages(final Context context, final List<Uri> images,
                             final OnImagesUploadedListener listener) {
        final ContentResolver resolver = context.getContentResolver();
        // The list is copied on the calling thread, so later changes to the caller's list do not
        // change what gets uploaded.
        final List<Uri> toUpload = new ArrayList<>(images);
        threadExecutor.executeTask(new Runnable() {
            @Override
            public void run() {
                // Indexes follow the input order. An empty list gives an empty array and still
                // reports success.
                final PhotoEntity[] photos = new PhotoEntity[toUpload.size()];
                try {
                    for (int i = 0; i < photos.length; i++) {
                        photos[i] = upload(resolver, toUpload.get(i));
                    }
                } catch (final IOException | RuntimeException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUploadingError(e);
                        }
                    });
                    // Returning here ensures a failed run does not also report success.
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onImagesUploaded(photos);
                    }
                });
            }
        });
    }

    private PhotoEntity upload(ContentResolver resolver, Uri image) throws IOException {
        String contentType = resolver.getType(image);
        // When the resolver knows no type, the part is sent as generic binary data.
        if (contentType == null) contentType = DEFAULT_CONTENT_TYPE;
        // For a file URI this is the file name, so a URI ending in /cache/front.png gives
        // "front.png".
        String fileName = image.getLastPathSegment();
        if (fileName == null) fileName = DEFAULT_FILE_NAME;

        RequestBody body = RequestBody.create(MediaType.parse(contentType), readBytes(resolver, image));
        MultipartBody.Part part = MultipartBody.Part.createFormData(PART_NAME, fileName, body);
        // execute is synchronous and blocks this thread. upload is only called from the background
        // task.
        Response<PhotoEntity> response = apiRequest.uploadFile(part).execute();
        // A successful reply with no body also counts as a failure, reported with its HTTP code.
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Uploading " + fileName + " failed with HTTP " + response.code());
        }
        return response.body();
    }

    private byte[] readBytes(ContentResolver resolver, Uri image) throws IOException {
        InputStream input = resolver.openInputStream(image);
        // openInputStream may return null. That case becomes a FileNotFoundException so it follows
        // the same error path.
        if (input == null) throw new FileNotFoundException(image.toString());
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            // Reads in 8192-byte chunks until end of stream. A 20,000-byte image takes reads of
            // 8192, 8192 and 3616 bytes.
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
            }
            return output.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            input.close();
        }
    }

    /**
     * onImagesUploaded receives the photos in the order of the input list. onUploadingError
     * receives the first IOException or RuntimeException.
     */
    public interface OnImagesUploadedListener {
        void onImagesUploaded(PhotoEntity... photos);

        void onUploadingError(Throwable t);
    }
}
