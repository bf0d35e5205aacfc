package gov.valbenix.iam.tacsdk.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

/**
 * Asks for runtime permissions: the callback gets onSuccess(true) when all of them are granted,
 * onFailed otherwise.
 */
public class PermissionsUtils {

    public static void getPermissions(Activity activity, Callback<Boolean> callback, String... permissions) {
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                callback.onSuccess(true);
            } else {
                callback.onFailed("用户未授权");
            }
        });
    }
}
