/*
 * Checks one runtime permission and either runs the callback at once or starts the system request.
 */
package com.test.jni.civilaviation_android.unit;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helper: runs the callback at once when the permission is held, otherwise
 * asks the user for it.
 */
public class PermissionUtils {
    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public static void checkAndRequestPermission(Activity activity, String permission, int requestCode,
                                                 PermissionRequestSuccessCallBack callBack) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callBack.onHasPermission();
        } else {
            // In this branch the callback is not run; the user's answer arrives in the activity's
            // onRequestPermissionsResult under this requestCode, which the activity must match.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
