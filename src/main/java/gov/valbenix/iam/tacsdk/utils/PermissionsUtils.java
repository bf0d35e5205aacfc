package gov.valbenix.iam.tacsdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import gov.valbenix.iam.tacsdk.rpc.msg.Callback;

/**
 * Runtime permissions: the callback's onSuccess(true) runs when all are granted (at once if they
 * already are), onFailed when any is refused.
 */
public class PermissionsUtils {

    @SuppressLint("CheckResult")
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
