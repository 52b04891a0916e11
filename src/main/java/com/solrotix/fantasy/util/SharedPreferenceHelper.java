/*
 * Wraps Android SharedPreferences so callers read and write single values by naming a preferences
 * file and a key, with the file and key names collected as constants. Every method looks the file
 * up again through Context.getSharedPreferences in MODE_PRIVATE, so no handle is cached and no
 * setup or call order is needed. Writers change one key and call commit; readers return the
 * supplied default when the key is absent. Overloads are chosen by argument type, so a literal
 * such as 5 resolves to the int version, not the long one.
 */
package com.solrotix.fantasy.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

	/* SHARED PREFERENCE FILES */	
	
	public static final String REGISTRATION_PREFS = "com.solrotix.fantasy.lm.registration_prefs";
	public static final String SHARED_PREFS_MIGRATION_SCHEME = "com.solrotix.migration.data";
	public static final String GENERAL_PREFS = "com.solrotix.fantasy.lm.general_prefs";
	public static final String GCM_PREFS = "com.solrotix.fantasy.lm.gcm_prefs";
	public static final String THIRD_PARTY_TRIGGERS = "com.solrotix.framework.third_party_triggers";
	
	/* SHARED PREFERENCE KEYS */
	
	public static final String REGISTRATION_KEY_CLIENT_ID = "client_id";
	public static final String REGISTRATION_KEY_CSS_OVERRIDE_URL = "css_override";
	public static final String PROPERTY_REG_ID = "registration_id";
	public static final String PROPERTY_DEVICE_ID = "device_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
    public static final String GO_COM_MIGRATED_KEY = "go.com_migration";
    public static final String PREF_NETWORK_TEST_STATUS = "com.solrotix.com.espn.fantasy.lm.network_test_status";
    
    /* BEGIN CONVENIENCE METHODS */

    public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, boolean val) {
		// Every putter opens the named file again and writes one key.
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean(key, val);
		// commit writes synchronously on the calling thread; its boolean result is discarded here.
		editor.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, int val) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putInt(key, val);
		editor.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, long val) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putLong(key, val);
		editor.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, float val) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putFloat(key, val);
		editor.commit();
	}
	
	/**
	 * A null val passed to putString makes the Android editor remove the key instead of storing a
	 * value.
	 */
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, String val) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString(key, val);
		editor.commit();
	}

	/**
	 * If the key holds a value of another type, the Android getter throws ClassCastException, so a
	 * key must be written and read through the same type's overload.
	 */
	public static boolean getValueSharedPrefs(Context context, String sharedPrefsName, String key, boolean defVal) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		
		return settings.getBoolean(key, defVal);
	}
	
	public static int getValueSharedPrefs(Context context, String sharedPrefsName, String key, int defVal) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		
		return settings.getInt(key, defVal);
	}
	
	public static long getValueSharedPrefs(Context context, String sharedPrefsName, String key, long defVal) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		
		return settings.getLong(key, defVal);
	}
	
	public static float getValueSharedPrefs(Context context, String sharedPrefsName, String key, float defVal) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		
		return settings.getFloat(key, defVal);
	}
	
	/**
	 * defVal may be null, which lets a caller tell an absent key from any stored string.
	 */
	public static String getValueSharedPrefs(Context context, String sharedPrefsName, String key, String defVal) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		
		return settings.getString(key, defVal);
	}
	
    /* END CONVENIENCE METHODS */
	
	public static boolean containsKey(Context context, String sharedPrefsName, String key) {
        // Presence is reported whatever the stored type, so this separates a missing key from one
        // that happens to hold the default value.
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);

        return sharedPreferences.contains(key);
	}

	public static void registerOnSharedPrefsChangedListener(Context context, String sharedPrefsName, SharedPreferences.OnSharedPreferenceChangeListener listener) {
		// SharedPreferences keeps only a weak reference to the listener, so the caller must hold
		// its own reference or the callbacks can stop.
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(listener);
	}

	public static void clearSharedPrefs(final Context context, final String sharePrefFile) {
        final SharedPreferences preferences = context.getSharedPreferences(sharePrefFile, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefEditor = preferences.edit();
        // clear empties every key in the named file, not only the keys named above.
        prefEditor.clear();
        prefEditor.commit();
	}

}
