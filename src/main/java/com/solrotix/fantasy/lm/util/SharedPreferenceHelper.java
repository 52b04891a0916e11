/*
 * Static wrappers around Android SharedPreferences, each opening the named preferences file in
 * private mode on every call. Writes use one overload per value type and commit immediately; reads
 * take a default that is returned when the key is absent. Callers pair a file name constant from
 * here with their own keys, as NetworkStatusCheck does with PREF_NETWORK_TEST_STATUS.
 */
package com.solrotix.fantasy.lm.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Utility to handle the SharedPrefences
 */
public class SharedPreferenceHelper {
	/**
	 * Preference file names; each name selects a separate file, so one key in two files holds two
	 * independent values.
	 */
	public static final String GCM_PREFS = "com.solrotix.fantasy.lm.gcm_prefs";
	public static final String THIRD_PARTY_TRIGGERS = "com.solrotix.framework.third_party_triggers";
	public static final String PREF_NETWORK_TEST_STATUS = "com.solrotix.com.espn.fantasy.lm.network_test_status";
	
	public static final String GENERAL_PREFS = "com.solrotix.fantasy.lm.general_prefs";
	
	/**
	 * commit writes to disk synchronously and blocks the calling thread until the write finishes.
	 */
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, boolean value) {
		// MODE_PRIVATE limits the file to this app.
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	/**
	 * Chosen when value is an int, as with NETWORK_TEST_FAILED (2); passing 2L would pick the long
	 * overload instead, and a later getInt on that key would throw ClassCastException.
	 */
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putInt(key, value);
		edit.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putLong(key, value);
		edit.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, float value) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putFloat(key, value);
		edit.commit();
	}
	
	public static void putValueSharedPrefs(Context context, String sharedPrefsName, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(key, value);
		edit.commit();
	}
	
	
	public static boolean getValueSharedPrefs(Context context, String sharedPrefsName, String key, boolean defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.getBoolean(key, defaultValue);
	}
	
	
	/**
	 * Returns defaultValue when the key is missing; if the key holds a value of another type,
	 * SharedPreferences throws ClassCastException instead of returning the default.
	 */
	public static int getValueSharedPrefs(Context context, String sharedPrefsName, String key, int defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.getInt(key, defaultValue);
	}
	
	public static long getValueSharedPrefs(Context context, String sharedPrefsName, String key, long defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.getLong(key, defaultValue);
	}
	
	public static float getValueSharedPrefs(Context context, String sharedPrefsName, String key, float defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.getFloat(key, defaultValue);
	}
	
	/**
	 * A null default is allowed and is returned as is for a missing key.
	 */
	public static String getValueSharedPrefs(Context context, String sharedPrefsName, String key, String defaultValue) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.getString(key, defaultValue);
	}
	
	/**
	 * True for a key of any stored type, so it does not tell which getter will succeed.
	 */
	public static boolean containsKey(Context context, String sharedPrefsName, String key) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		return settings.contains(key);
	}
	
	/**
	 * SharedPreferences keeps only a weak reference to the listener, so the caller must hold its
	 * own reference or callbacks may stop after garbage collection.
	 */
	public static void registerOnSharedPrefsChangedListener(Context context, String sharedPrefsName, SharedPreferences.OnSharedPreferenceChangeListener listener) {
		SharedPreferences settings = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		settings.registerOnSharedPreferenceChangeListener(listener);
	}
	
	/**
	 * Removes every key in the named file, not only keys written through this class, and blocks
	 * until the commit finishes.
	 */
	public static void clearSharedPrefs(Context context, String sharedPrefsName) {
		SharedPreferences prefs = context.getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefEditor = prefs.edit();
		prefEditor.clear();
		prefEditor.commit();
	}
}
