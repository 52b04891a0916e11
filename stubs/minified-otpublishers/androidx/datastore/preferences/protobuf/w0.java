// Stands in for the minified androidx.datastore.preferences.protobuf.w0 of the app's build: a helper of the
// consent SDK (com.lansano.otpublishers) that the minifier moved into this package. b(preferences, key, value)
// stores one boolean preference and applies the edit.
package androidx.datastore.preferences.protobuf;

import android.content.SharedPreferences;

public final class w0 {
    private w0() {
    }

    public static void b(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
