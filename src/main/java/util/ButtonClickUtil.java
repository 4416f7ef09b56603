package util;

import android.os.SystemClock;

/**
 * Guards against fast repeated taps.
 */
public class ButtonClickUtil {

    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime = -1;

    /** True when the previous tap was less than 500 ms ago. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /** True when the previous tap was less than intervalMillis ago; records this tap. */
    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < intervalMillis;
        lastClickTime = now;
        return fast;
    }
}
