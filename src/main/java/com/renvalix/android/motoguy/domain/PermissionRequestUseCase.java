package com.renvalix.android.motoguy.domain;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renvalix.android.motoguy.domain.interfaces.IPermissionRequestUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks and requests runtime permissions on the activity. The answer comes back to the
 * activity's onRequestPermissionsResult with one of the request codes below.
 */
public class PermissionRequestUseCase implements IPermissionRequestUseCase {

    public static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 101;
    public static final int CAMERA_REQUEST_CODE = 102;
    public static final int LOCATION_REQUEST_CODE = 103;

    private final Activity activity;

    public PermissionRequestUseCase(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for fine and coarse location together, with request code 103.
     */
    public void requestLocationAccessPermission() {
        requestPermission(LOCATION_REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Returns true when the camera permission had to be asked for (request code 102), false when
     * it is already granted.
     */
    public boolean requestCameraPermission() {
        return requestPermissionsIfNeeded(CAMERA_REQUEST_CODE, Manifest.permission.CAMERA);
    }

    /**
     * Returns true when the storage permission had to be asked for (request code 101), false when
     * it is already granted.
     */
    public boolean requestReadExternalStoragePermission() {
        return requestPermissionsIfNeeded(READ_EXTERNAL_STORAGE_REQUEST_CODE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    @Override
    public boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests only the permissions not yet granted. Returns true when a request was made.
     */
    @Override
    public boolean requestPermissionsIfNeeded(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        requestPermission(requestCode, missing.toArray(new String[missing.size()]));
        return true;
    }
}
