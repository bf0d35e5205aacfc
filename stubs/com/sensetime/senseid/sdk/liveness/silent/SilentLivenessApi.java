// Stand-in for the SenseTime silent liveness SDK (a device SDK with native libraries and licence
// files that can't be had here). It runs no liveness check: after start, the first camera frame it
// is given that holds a whole NV21 picture of the stated size is reported as the face image.
package com.sensetime.senseid.sdk.liveness.silent;

public class SilentLivenessApi {
    private static OnLivenessListener listener;

    public interface OnLivenessListener {
        void onSuccess(byte[] faceImage);
    }

    public static String getVersion() {
        return "standin-1.0";
    }

    public static synchronized void start(OnLivenessListener l) {
        listener = l;
    }

    /**
     * One NV21 preview frame of width x height.
     */
    public static void inputData(byte[] frame, int width, int height) {
        OnLivenessListener l;
        synchronized (SilentLivenessApi.class) {
            if (listener == null || frame == null || frame.length < width * height * 3 / 2) {
                return;
            }
            l = listener;
            listener = null;
        }
        l.onSuccess(frame.clone());
    }

    public static synchronized void cancel() {
        listener = null;
    }
}
