package com.evtetec.api.commerce.model;

import android.content.SharedPreferences;
import android.os.Parcel;

import java.util.Collection;
import java.util.Iterator;

public final class ParcelIteratorFactory {

    private ParcelIteratorFactory() {
    }

    /**
     * Writes the element count to the parcel and returns an iterator over the elements, so the
     * caller writes each element after the count that the reader takes first.
     */
    public static Iterator<?> createIterator(Collection<?> items, Parcel dest) {
        dest.writeInt(items.size());
        return items.iterator();
    }

    /**
     * Reads the boolean stored under key, or defaultValue when nothing is stored.
     */
    public static boolean getBooleanPreference(SharedPreferences preferences, boolean defaultValue, String key) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Reads the boolean stored under key, or defaultValue when nothing is stored.
     */
    public static boolean getBooleanFlag(SharedPreferences preferences, boolean defaultValue, String key) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Reads the boolean stored under key, or defaultValue when nothing is stored.
     */
    public static boolean readBoolean(SharedPreferences preferences, boolean defaultValue, String key) {
        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Reads the boolean stored under key, or defaultValue when nothing is stored.
     */
    public static boolean getBoolean(SharedPreferences preferences, boolean defaultValue, String key) {
        return preferences.getBoolean(key, defaultValue);
    }
}
