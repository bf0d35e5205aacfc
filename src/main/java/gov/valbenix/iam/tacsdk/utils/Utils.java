/*
 * Static helpers for the host app's version name, a fixed SDK version string, network connectivity
 * and NFC support.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    private static final String SDK_VERSION_NAME = "1.0.0";

    /**
     * The host app's versionName, "" when it has none.
     */
    public static String getVersionName(Application application) {
        try {
            // Looks up the app's own package; versionName is null when the manifest sets none,
            // which is why the code falls back to an empty string.
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    public static boolean isNetConnect(Application application) {
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both report not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasNfcFeature(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }
}
