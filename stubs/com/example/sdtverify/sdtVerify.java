// Stand-in for the ID-card verification library's setup (can't be had here): keeps the
// environment path (the app's package name) that results report as their copy path.
package com.example.sdtverify;

public class sdtVerify {
    private static String envPath;

    public static void setEnvPath(String path) {
        envPath = path;
    }

    public static String getEnvPath() {
        return envPath;
    }
}
