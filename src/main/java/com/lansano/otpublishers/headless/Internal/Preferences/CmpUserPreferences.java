/*
 * Presents two Android preference files as one SharedPreferences: a common file passed in by the
 * caller and a user file picked from the profile the token resolves to. Each read and contains
 * call asks OTStorageKeys.isKnownKey and consults only one of the two files. edit hands out a
 * SplitEditor that routes writes by the same test, so a key is read from the file it was written
 * to. Listeners are attached to both files.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Constants.OTStorageKeys;
import com.lansano.otpublishers.headless.Internal.Helper.SharedPreferencesProvider;
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager;

import java.util.Map;
import java.util.Set;

// Routes known keys to a per-profile preference file and all other keys to the common one.
public final class CmpUserPreferences implements SharedPreferences {

    /**
     * Holds every key that isKnownKey rejects; the same instance is handed to the editor.
     */
    public final SharedPreferences commonPreferences;

    public final SharedPreferences userPreferences;

    /**
     * Built once and returned by every edit() call, so edits from different callers before apply
     * or commit land in the same pending buffers.
     */
    public final SplitEditor editor;

    public CmpUserPreferences(Context context, String token, final SharedPreferences commonPreferences) {
        this.commonPreferences = commonPreferences;
        StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
        ProfileManager profileManager = new ProfileManager(context);
        // A token that resolves to a null profile id uses the default profile id instead.
        String profileId = profileManager.resolveProfileId(token);
        userPreferences = SharedPreferencesProvider.getPreferences(builder, profileId == null ? profileManager.defaultProfileId() : profileId, context, 0);
        // Must follow the assignment of userPreferences, because SplitEditor calls edit() on both
        // files in its constructor.
        editor = new SplitEditor(commonPreferences, userPreferences);
    }

    @Override
    public final boolean contains(final String key) {
        // The lookup never falls back: if isKnownKey(k) is true and only the common file holds k,
        // this returns false.
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.contains(key);
        }
        return commonPreferences.contains(key);
    }

    @Override
    public final Editor edit() {
        return editor;
    }

    @Deprecated
    @Override
    public final Map<String, ?> getAll() {
        return null;
    }

    @Override
    public final String getString(final String key, final String defValue) {
        // Example: for a known key that is missing from the user file, getString(key, "x") returns
        // "x" even when the common file stores a value under that key.
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getString(key, defValue);
        }
        return commonPreferences.getString(key, defValue);
    }

    @Override
    public final Set<String> getStringSet(final String key, final Set<String> defValues) {
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getStringSet(key, defValues);
        }
        return commonPreferences.getStringSet(key, defValues);
    }

    @Override
    public final int getInt(final String key, final int defValue) {
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getInt(key, defValue);
        }
        return commonPreferences.getInt(key, defValue);
    }

    @Override
    public final long getLong(final String key, final long defValue) {
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getLong(key, defValue);
        }
        return commonPreferences.getLong(key, defValue);
    }

    @Override
    public final float getFloat(final String key, final float defValue) {
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getFloat(key, defValue);
        }
        return commonPreferences.getFloat(key, defValue);
    }

    @Override
    public final boolean getBoolean(final String key, final boolean defValue) {
        if (OTStorageKeys.isKnownKey(key)) {
            return userPreferences.getBoolean(key, defValue);
        }
        return commonPreferences.getBoolean(key, defValue);
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(
            final OnSharedPreferenceChangeListener listener
    ) {
        // Registered on both files so the listener hears changes to known and other keys alike;
        // unregistering has to mirror this on both.
        commonPreferences.registerOnSharedPreferenceChangeListener(listener);
        userPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(
            final OnSharedPreferenceChangeListener listener
    ) {
        commonPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        userPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

}
