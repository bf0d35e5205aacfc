package gov.valbenix.iam.tacsdk.utils;

import android.provider.Settings;

public class DeviceUtils {

    /**
     * The device's ANDROID_ID (needs RxUtil to be initialised).
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(RxUtil.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
