package gov.valbenix.iam.tacsdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.PowerManager;

import java.util.List;

/**
 * Checks for a screen covering the app (interface hijacking) when it stops.
 */
public class AntiHijackingUtil {

    /**
     * true while this app's process is still in the foreground (the user moved to another of its
     * own screens).
     */
    public static boolean checkActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(activity.getApplicationInfo().processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * true when the screen on top is the home launcher.
     */
    public static boolean isHome(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return false;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(home, PackageManager.MATCH_DEFAULT_ONLY);
        String top = tasks.get(0).topActivity.getPackageName();
        for (ResolveInfo info : launchers) {
            if (info.activityInfo.packageName.equals(top)) {
                return true;
            }
        }
        return false;
    }

    /**
     * true when the screen is off or locked.
     */
    public static boolean isReflectScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return (pm != null && !pm.isInteractive()) || (km != null && km.isKeyguardLocked());
    }
}
