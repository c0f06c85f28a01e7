/*
 * Loads a bitmap from a content URI, copies it, and downscales the copy on threadExecutor to a
 * fixed width of SCALED_SIZE, handing the result to BitmapReadyCallback from that task. It also
 * loads an image path into an ImageView with Glide.
 */
package com.renvalix.android.motoguy.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.WorkerThread;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renvalix.android.motoguy.data.ThreadExecutor;

import java.io.IOException;

public class BitmapUtil {

    private static final String LOG_TAG = "BitmapUtil";
    private static final int SCALED_SIZE = 512;
    private static ThreadExecutor threadExecutor = new ThreadExecutor();


    @WorkerThread
    private static void downscaleBitmap(final Bitmap originBitmap, final BitmapReadyCallback callback) {
        // The aspect ratio is kept: a 2048x1536 image scales by 512/2048 = 0.25 to 512x384. The
        // float division avoids an integer result of 0 when the width exceeds 512.
        int height = (int) (originBitmap.getHeight() * ((float) SCALED_SIZE / originBitmap.getWidth()));

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originBitmap, SCALED_SIZE, height, true);
        callback.onBitmapScaled(scaledBitmap);
    }

    public static void prepareBitmap(Uri imagePath, final BitmapReadyCallback callback, Context context) {
        Bitmap bitmap = null;

        try {
            // Decoding runs on the calling thread; only the scaling is moved to the executor.
            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imagePath);
        } catch (IOException e) {
            Logger.e(LOG_TAG, e.getMessage());
        }

        // If loading failed, the IOException is only logged and the callback is never called.
        if (bitmap != null) {

            final Bitmap newBitmap = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());

            threadExecutor.executeTask(new Runnable() {
                @Override
                public void run() {
                    BitmapUtil.downscaleBitmap(newBitmap, callback);
                }
            });
        }
    }


    /**
     * Loads path as is; this call applies no circular crop or other transformation.
     */
    public static void setCircleImageByUrl(String path, ImageView result) {

        Glide.with(result.getContext())
                .load(path)
                .into(result);
    }

    public interface BitmapReadyCallback {
        void onBitmapScaled(Bitmap bitmap);
    }
}
