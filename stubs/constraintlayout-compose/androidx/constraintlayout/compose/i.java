// Stand-in for a minified helper of androidx.constraintlayout:constraintlayout-compose (not served)
// that callers use to store one string preference: it writes the value under the key and applies.
package androidx.constraintlayout.compose;

import android.content.SharedPreferences;

public final class i {
    private i() {
    }

    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
