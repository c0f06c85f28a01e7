// Stand-in for com.google.android.gms.common.api.Status (Google Play services): a status code,
// and for a status that the user can resolve, the screen that resolves it.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class Status {

    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Starts the resolution screen on the activity; its answer comes back to the activity's
     * onActivityResult under requestCode. A status without a resolution starts nothing.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (resolution != null) {
            activity.startActivityForResult(resolution, requestCode);
        }
    }
}
