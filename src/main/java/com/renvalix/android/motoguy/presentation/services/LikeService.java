/*
 * Android Service that refuses binding by returning null from onBind, and that declares
 * intent-extra keys for a notification id and an image URL.
 */
package com.renvalix.android.motoguy.presentation.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class LikeService extends Service {

    private static final String NOTIFICATION_ID_EXTRA = "notificationId";
    private static final String IMAGE_URL_EXTRA = "imageUrl";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
