package c.c.b.b.a.x;

import android.util.Log;

/**
 * Stand-in for the ads SDK's checks and logging (obfuscated names kept as the app calls them).
 */
public final class a_2 {

    private static final String TAG = "Ads";

    public static void e(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void o3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void K3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
