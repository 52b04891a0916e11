/*
 * Fans one SharedPreferences.Editor out over two editors, one for the common file and one for the
 * user file. Each put and remove sends the key to the user editor when OTStorageKeys.isKnownKey
 * accepts it and to the common editor otherwise, returning this so calls can chain. clear, apply
 * and commit act on both.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Constants.OTStorageKeys;

import java.util.Set;

public final class SplitEditor implements SharedPreferences.Editor {

    /**
     * Both editors are opened once in the constructor and reused for this object's whole life.
     */
    public final SharedPreferences.Editor commonEditor;

    public final SharedPreferences.Editor userEditor;

    public SplitEditor(final SharedPreferences commonPreferences, final SharedPreferences userPreferences) {
        commonEditor = commonPreferences.edit();
        userEditor = userPreferences.edit();
    }

    /**
     * Queues the common file's write before the user file's; no failure is reported.
     */
    @Override
    public final void apply() {
        commonEditor.apply();
        userEditor.apply();
    }

    /**
     * Clears both editors regardless of key, so the next commit or apply empties the common file
     * as well as the user one.
     */
    @Override
    public final SharedPreferences.Editor clear() {
        commonEditor.clear();
        userEditor.clear();

        return this;
    }

    @Override
    public final boolean commit() {
        // Both commits run before the results are combined, so a failed common commit does not
        // skip the user commit; the result is true only when both succeed.
        final boolean commonSuccess = commonEditor.commit();
        final boolean userSuccess = userEditor.commit();

        return commonSuccess && userSuccess;
    }

    @Override
    public final SharedPreferences.Editor putString(final String key, final String value) {
        // The same test drives the reads, so a value written here is found again under the same
        // key.
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putString(key, value);
        } else {
            commonEditor.putString(key, value);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor putStringSet(final String key, final Set<String> values) {
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putStringSet(key, values);
        } else {
            commonEditor.putStringSet(key, values);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor putInt(final String key, final int value) {
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putInt(key, value);
        } else {
            commonEditor.putInt(key, value);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor putLong(final String key, final long value) {
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putLong(key, value);
        } else {
            commonEditor.putLong(key, value);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor putFloat(final String key, final float value) {
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putFloat(key, value);
        } else {
            commonEditor.putFloat(key, value);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor putBoolean(final String key, final boolean value) {
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.putBoolean(key, value);
        } else {
            commonEditor.putBoolean(key, value);
        }

        return this;
    }

    @Override
    public final SharedPreferences.Editor remove(final String key) {
        // Removal follows the routing too, so a copy of the key left in the other file is not
        // deleted.
        if (OTStorageKeys.isKnownKey(key)) {
            userEditor.remove(key);
        } else {
            commonEditor.remove(key);
        }

        return this;
    }

}
