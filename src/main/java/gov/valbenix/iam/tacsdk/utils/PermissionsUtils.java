package gov.valbenix.iam.tacsdk.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.tbruyelle.rxpermissions2.RxPermissions;

import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: the callback gets onSuccess(true) when all are granted, else
 * onFailed.
 */
public class PermissionsUtils {

    public static void getPermissions(Activity activity, Callback<Boolean> callback, String... permissions) {
        List<String> asked = new ArrayList<>();
        for (String permission : permissions) {
            // From Android 13 on, shared storage needs no write permission and it is never granted.
            if (!(Build.VERSION.SDK_INT >= 33 && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                asked.add(permission);
            }
        }
        new RxPermissions(activity).request(asked.toArray(new String[0])).subscribe(granted -> {
            if (granted) {
                callback.onSuccess(true);
            } else {
                callback.onFailed("permission denied");
            }
        });
    }
}
