/*
 * Writes info and warning lines to Android's log, always under one fixed tag so the app's lines
 * can be filtered together.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public final class AppLog {
    private static final String TAG = "ScreenShare";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
