package com.solrotix.android.media.utils;

import android.text.TextUtils;

import com.solrotix.utilities.LogHelper;

import java.util.HashMap;

/**
 * The Translation Dictionary to support the Media module and Watch
 * module.
 *
 * A singleton containing Media related translations.  All text
 * not specifically set as a TextView's text must be sourced from this
 * dictionary.  Translations should only be added as needed to support
 * media related UI.  Keys should be the flattened TWS response without
 * the download.key.flat leader.
 */
public class MediaTranslationDictionary {

    private static final String TAG = "MediaTranslationDictionary";

    private static final String NULL = "null";

    private static volatile MediaTranslationDictionary sInstance;

    /**
     * This map is static, so every instance, and any instance built later, reads and replaces the
     * same shared map.
     */
    private static HashMap<String, Object> mediaTranslationsMap;

    /**
     * Calling this constructor always throws, so instances come only from the map constructor
     * through getInstance or init.
     */
    public MediaTranslationDictionary() {
        throw new InstantiationError("Default constructor called for singleton");
    }

    /**
     * Initializes the dictionary and makes a copy of the map passed
     * in.  Filters out all non-media related translations.
     *
     * @param map The translation map from TWS
     */
    public MediaTranslationDictionary(HashMap<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }

        // The map is copied before filtering, so the caller's map is never pruned by filterMap.
        mediaTranslationsMap = new HashMap<>(map);

        filterMap(mediaTranslationsMap);
    }

    /**
     * Gets the singleton instance of the dictionary.
     *
     * @return The singleton instance of the dictionary.  If called before init, will return an instance
     * with an empty backing map.
     */
    public static MediaTranslationDictionary getInstance() {
        // Double-checked locking depends on sInstance being volatile, so other threads never see a
        // half-built instance.
        if (sInstance == null) {
            synchronized (MediaTranslationDictionary.class) {
                if (sInstance == null) {
                    sInstance = new MediaTranslationDictionary(null);
                }
            }
        }

        return sInstance;
    }

    /**
     * Initializes the MediaTranslationDictionary by setting its translation map to the translation map passed in.
     *
     * @param map The translation map from TWS
     * @return The singleton instance of the MediaTranslationMap
     */
    public static MediaTranslationDictionary init(HashMap<String, Object> map) {
        // This check runs outside the lock, unlike getInstance, so a concurrent first call can
        // build two instances and the last write wins. Either way the shared static map holds
        // whichever map was set most recently.
        if (sInstance == null) {
            sInstance = new MediaTranslationDictionary(map);
        }
        else {
            MediaTranslationDictionary.setTranslationMap(map);
        }

        return sInstance;
    }

    /**
     * Sets the translation map currently used by the MediaTranslationDictionary.  A null map is
     * treated as an empty one.
     *
     * @param map The translation map from TWS
     */
    public static void setTranslationMap(HashMap<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }

        mediaTranslationsMap = new HashMap<>(map);

        filterMap(mediaTranslationsMap);
    }

    /**
     * Same as getTranslation(key, null);
     */
    public String getTranslation(String key) {
        return getTranslation(key, null);
    }

    /**
     * Gets the String value for the key, returning fallback if it doesn't exist in the dictionary.
     *
     * @param key The key to find in the dictionary
     * @param fallback The fallback String returned if nothing exists in the dictionary
     * @return The String value for the key, fallback if it's not found, or empty string if map was not initialized.
     */
    public String getTranslation(String key, String fallback) {
        if (mediaTranslationsMap == null) {
          LogHelper.e(TAG, "MediaTranslationDictionary is not initialized. Returning empty string.");
          return "";
        }
        // String.valueOf turns a missing key or a null value into the text "null", which is why
        // the check below compares against NULL. A real translation whose text is "null" in any
        // case also falls back.
        String v = String.valueOf(mediaTranslationsMap.get(key));

        //If the translation value does not exist, it returns the fallback.
        if (TextUtils.isEmpty(v) || v.equalsIgnoreCase(NULL)) {
            v = fallback;
        }

        return v;
    }

    /**
     * Filters out all non-media related translations.
     *
     * @param map the map to be filtered
     */
    private static void filterMap(HashMap<String, Object> map) {
        // For an empty map there is nothing to filter; a null map is tolerated here although both
        // callers pass a fresh copy.
        if (map != null && !map.isEmpty()) {
            map.remove(TranslationConstants.KEY_MISSEDTRANSLATIONS);
            // The allowed key list includes KEY_MISSEDTRANSLATIONS, so it must be removed on its
            // own first or retainAll would keep it.
            map.keySet().retainAll(TranslationConstants.getTranslationKeys());
        }
    }
}
