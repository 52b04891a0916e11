package unnamed;

import android.util.Log;

/**
 * The static logger the paywall and web screens here call: writes to logcat under the caller's tag.
 */
public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
