// Stand-in for a minified name of com.google.android.play:age-signals (not served): the library's logger. a_4 is the
// owner's tag; a(...) logs a formatted message under "PlayCore"; c(...) formats "tag : message".
package com.google.android.gms.internal.playcore_age_signals;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public final class d {
    public final String a_4;

    public d(String tag) {
        this.a_4 = tag;
    }

    public void a(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", c(a_4, format, args));
        }
    }

    public static String c(String tag, String format, Object[] args) {
        String message = format;
        if (args != null && args.length > 0) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (IllegalFormatException e) {
                // An argument that does not fit the format is appended instead of dropped.
                message = format + " " + Arrays.toString(args);
            }
        }
        return tag + " : " + message;
    }
}
