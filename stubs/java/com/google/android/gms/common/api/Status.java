// Stand-in for com.google.android.gms.common.api.Status (Google Play services): a status code.
// The stand-ins make no status that carries a resolution (settings checks succeed), so
// startResolutionForResult has nothing to start.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
