/*
 * Joins a caller-supplied common preference file and a per-profile OTT user file behind one
 * SharedPreferences. Reads and contains pick exactly one file by OTStorageKeys.isKnownKey, with no
 * fallback to the other. edit returns a SplitEditor holding editors for both files, which routes
 * writes by that same test. Change listeners are registered on, and removed from, both files.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.Constants.OTStorageKeys;
import com.lansano.otpublishers.headless.Internal.Helper.SharedPreferencesProvider;
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager;

import java.util.Map;
import java.util.Set;

// Routes known keys to a per-profile OTT preference file and all other keys to the common one.
public final class OttUserPreferences implements SharedPreferences {

    public final SharedPreferences commonPreferences;

    /**
     * Holds the keys isKnownKey accepts, for the profile resolved in the constructor.
     */
    public final SharedPreferences userPreferences;

    /**
     * Created once; edit() always returns this instance, so pending changes are shared by every
     * caller until apply or commit.
     */
    public final SplitEditor editor;

    public OttUserPreferences(Context context, String token, final SharedPreferences commonPreferences) {
        this.commonPreferences = commonPreferences;
        StringBuilder builder = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
        ProfileManager profileManager = new ProfileManager(context);
        // When the token maps to no profile (null), the default profile id is used for the user
        // file.
        String profileId = profileManager.resolveProfileId(token);
        userPreferences = SharedPreferencesProvider.getPreferences(builder, profileId == null ? profileManager.defaultProfileId() : profileId, context, 0);
        // Has to run after userPreferences is set, since the SplitEditor constructor opens an
        // editor on each file.
        editor = new SplitEditor(commonPreferences, userPreferences);
    }

    @Override
    public final boolean contains(final String key) {
        // Only the routed file is checked; a known key stored only in the common file reports as
        // absent.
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
        if (OTStorageKeys.isKnownKey(key)) {
            // Example: getInt(knownKey, 5) returns 5 when the user file lacks knownKey, whatever
            // the common file holds.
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
        // Both files get the listener so changes to either kind of key reach it.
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
