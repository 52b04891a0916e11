package unnamed;

import android.util.Log;

/**
 * Debug messages of the article pager, written to logcat under the given tag.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
