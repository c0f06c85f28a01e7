/*
 * Runtime permission helper: requests permissions under a request code, checks one permission, or
 * requests only if needed and returns a boolean.
 */
package com.renvalix.android.motoguy.domain.interfaces;

public interface IPermissionRequestUseCase {

    void requestPermission(int requestCode, String... permissions);

    boolean isPermissionGranted(String permission);

    boolean requestPermissionsIfNeeded(int requestCode, String... permissions);

 }
