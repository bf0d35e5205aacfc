/*
 * A background thread reads the portal's JSON version reply, then the UI thread shows either an
 * update dialog or a toast. Accepting the dialog downloads the package on another thread. Only a
 * download that completes reaches install, which opens the file with the system installer.
 */
package com.test.jni.civilaviation_android.unit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.test.jni.civilaviation_android.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * App update: asks the portal for the current version and, when it is newer than the installed
 * one, downloads the package and hands it to the system installer.
 */
public class UIUtil {
    private static final String TAG = "UIUtil";
    /**
     * Built once, when the class loads, from MainActivity.portalUrl as it is at that moment.
     */
    private static final String VERSION_URL = MainActivity.portalUrl + "/app/api/currentversion?os=android";

    /** Whether this app may install packages (Android O+ asks for the "unknown sources" grant). */
    public static boolean canInstallPackages(Activity activity) {
        // Below Android O there is no per-app grant, so this returns true without asking the
        // package manager.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || activity.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Waits {@code delay} ms, then looks for a newer version and offers it; {@code showLatest}
     * also tells the user when the installed version is already the latest.
     */
    public static void checkUpdates(final Activity activity, final boolean showLatest, final long delay) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delay);
                    JSONObject json;
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(VERSION_URL).get().build()).execute()) {
                        json = new JSONObject(response.body().string());
                    }
                    // Only a reply whose code prints as "0" (the number 0 or the string "0")
                    // continues; a missing code makes opt return null, and the toString throws
                    // into the catch below.
                    if (!"0".equals(json.opt("code").toString())) {
                        return;
                    }
                    final JSONObject data = json.optJSONObject("data");
                    int current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // Compares the server's integer version with the installed versionCode:
                    // installed 12 and server 13 offers the update, while server 12, or a missing
                    // version read as 0, does not.
                    final boolean newer = data.optInt("version") > current;
                    // The dialog and the toast must be created on the UI thread, so the outcome is
                    // passed back there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (newer) {
                                showUpdateDialog(activity, data.optString("intro"), data.optString("url"));
                            } else if (showLatest) {
                                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "checkUpdates: " + e);
                }
            }
        }).start();
    }

    private static void showUpdateDialog(final Activity activity, String intro, final String url) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(intro)
                .setNegativeButton("取消", null)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(activity, "正在下载更新...", Toast.LENGTH_SHORT).show();
                        download(activity, url);
                    }
                })
                .show();
    }

    private static void download(final Activity activity, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name is fixed, so each download replaces the previous package.
                final File apk = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(apk)) {
                    // The output stream is opened, which empties the file, before this check, so a
                    // failed request leaves an empty update.apk.
                    if (!response.isSuccessful()) {
                        Log.d(TAG, "download: HTTP " + response.code());
                        return;
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "download: " + e);
                    // Returning here skips install, so a partly written file is never handed to
                    // the installer.
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        install(activity, apk);
                    }
                });
            }
        }).start();
    }

    private static void install(Activity activity, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI, and NEW_TASK starts it in its
        // own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
