package gov.valbenix.iam.tacsdk.utils;

import android.os.SystemClock;
import android.view.View;

public class ClickUtils {
    private static final long MIN_INTERVAL = 500;

    /**
     * Wraps a click listener so that a second click within 500 ms of the last one passed on is
     * dropped.
     */
    public static View.OnClickListener onClickProxy(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            private long last = -MIN_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - last >= MIN_INTERVAL) {
                    last = now;
                    listener.onClick(v);
                }
            }
        };
    }
}
