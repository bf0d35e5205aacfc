/*
 * Returns the display height in pixels, taken from the context's resource DisplayMetrics.
 */
package gov.valbenix.iam.tacsdk.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
