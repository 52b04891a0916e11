/*
 * Stores SDK settings in one private SharedPreferences file, as plain strings, booleans, or
 * objects turned into JSON text with the supplied Moshi instance. Construction also moves three
 * legacy identifier values from an older preferences file into this one. Every write goes through
 * an editor's apply(), so later reads see the new value at once while the disk write finishes in
 * the background. A key must be read back with the type it was written with, because
 * SharedPreferences throws ClassCastException when a boolean is read as a string.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Map;

public class ConfigurationUtils {
    public static final String KEY_CONFIG_RESPONSE = "config_response";

    private static final String TAG = LogUtils.makeLogTag(ConfigurationUtils.class);
    private static final String CONFIG_SHARED_PREFS = "config_shared_prefs";
    private static final String SHARED_PREFS_SWID = "shared_preferences_swid";
    private static final String KEY_ANON_IDENTIFIER_NAME = "anonymous_identifier_name";
    private static final String KEY_ANON_IDENTIFIER_VALUE = "anonymous_identifier_value";
    static final String KEY_DATA_COLLECTION_CONSENT = "data_collection_consent";
    static final String KEY_ANONYMOUS_SWID = "anonymous_swid";
    static final String KEY_ANONYMOUS_SWID_IDENTIFIER = "swid_identifier";
    private static final String KEY_ONCE_IDENTIFIER_NAME = "once_identifier_name";

    static final String KEY_SHIELD_IP_ADDRESS = "ip_address";
    static final String KEY_ONCE_IDENTIFIER = "once_identifier";
    static final String KEY_APP_SWID = "app_swid";
    static final String KEY_APP_UNID = "app_unid";
    static final String KEY_LOCATION_LONGITUDE = "location_longitude";
    static final String KEY_LOCATION_LATITUDE = "location_latitude";
    public static final String KEY_PACKAGE_ID = "package_id";
    public static final String KEY_EDITIION = "edition";
    public static final String KEY_EDITION_REGION = "edition_region";

    static final String KEY_PROGRESS_COOKIE = "progress_cookie";
    public static final String KEY_USER_LANGUAGE = "user_language";

    private final SharedPreferences sharedPreferences;
    private final Moshi moshi;

    public ConfigurationUtils(Application application, Moshi moshi) {
        sharedPreferences = application.getSharedPreferences(CONFIG_SHARED_PREFS, Context.MODE_PRIVATE);
        this.moshi = moshi;
        // This runs on each construction. After the first migration the old file is empty, so
        // later runs copy nothing.
        upgradePreferences(application);
    }

    private void upgradePreferences(Application application) {
        upgradeSwidPreference(application);
    }

    private void upgradeSwidPreference(Application application) {
        final SharedPreferences swidPreferences = application.getSharedPreferences(SHARED_PREFS_SWID, Context.MODE_PRIVATE);
        // Only the name key is tested. The value and once-identifier entries are copied even when
        // missing, and then become empty strings.
        if (swidPreferences.contains(KEY_ANON_IDENTIFIER_NAME)) {
            updatePreference(KEY_ANONYMOUS_SWID, swidPreferences.getString(KEY_ANON_IDENTIFIER_VALUE, ""));
            updatePreference(KEY_ANONYMOUS_SWID_IDENTIFIER, swidPreferences.getString(KEY_ANON_IDENTIFIER_NAME, ""));
            updatePreference(KEY_ONCE_IDENTIFIER, swidPreferences.getString(KEY_ONCE_IDENTIFIER_NAME, ""));
            // Clearing the old file after copying keeps the migration from repeating and
            // overwriting newer values in this file.
            swidPreferences.edit().clear().apply();
        }
    }

    public boolean containsPreference(String key) {
        return this.sharedPreferences.contains(key);
    }

    public boolean retrieveBooleanPreference(String key) {
        return this.sharedPreferences.getBoolean(key, false);
    }

    @Nullable
    public String retrievePreference(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void updatePreference(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void updatePreferences(Map<String, String> values) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : values.keySet()) {
            // A null value makes the editor remove that key instead of storing null.
            editor.putString(key, values.get(key));
        }
        // The whole map is written with one apply, so all its entries become visible together.
        editor.apply();
    }

    @Nullable
    public <T> T retrievePreference(String key, Class<T> clazz) {
        // Returns null when the key is absent, when it holds an empty string, or when its JSON
        // fails to parse with an IOException. Callers cannot tell these cases apart.
        if (!containsPreference(key)) return null;

        final String json = sharedPreferences.getString(key, null);
        if (TextUtils.isEmpty(json)) return null;

        try {
            return moshi.adapter(clazz).fromJson(json);
        } catch (IOException e) {
            LogUtils.LOGE(TAG, "Error Converting Preference JSON to Object", e);
            return null;
        }
    }

    public void updatePreference(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public <T> void updatePreference(String key, T t, Class<T> clazz) {
        // The Moshi adapter for clazz serializes t. Read the value back with
        // retrievePreference(key, clazz) using the same class.
        final String json = moshi.adapter(clazz).toJson(t);
        updatePreference(key, json);
    }
}
