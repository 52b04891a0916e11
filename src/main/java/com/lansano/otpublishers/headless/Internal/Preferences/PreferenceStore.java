/*
 * Wraps the app's default SharedPreferences. putInt and removeKey each open their own edit and
 * finish it with apply, so the write is queued rather than awaited.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.constraintlayout.compose.i;

public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Takes the value before the key, unlike putString.
     */
    public final void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public final void removeKey(String key) {
        SharedPreferences sharedPreferences = preferences;
        // A missing key is left alone, so no edit is opened for it.
        if (sharedPreferences.contains(key)) {
            sharedPreferences.edit().remove(key).apply();
        }
    }

    public final void putString(String key, String value) {
        i.a(preferences, key, value);
    }
}
