package com.evtetec.id.android.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that handles operations related to the web caching subsystem
 * @suppress
 */
@DIDInternalElement
public class DIDWebCacheManager {

    private static final String TAG = "DIDWebCacheManager";

    private static final String DID_CACHE_DIR = "DISNEYID_CACHE_DIR";

    private static final String EXISTING_HEADER_KEY = "EXISTING_HEADER_";

    private static final String EXISTING_PAGE_DATA_KEY = "EXISTING_PAGE_DATA_";

    /**
     * 5 MiB, that is 1024 * 1024 * 5 = 5,242,880 bytes; also used as the WebView app cache limit
     * on older devices.
     */
    public static final long CACHE_MAX_SIZE = 1024 * 1024 * 5;

    private String lightBoxUrl;

    private SharedPreferences preferences;

    protected DIDWebCacheManager(Context context, String lightBoxUrl) {
        this.preferences =
            context.getSharedPreferences(DID_CACHE_DIR, Context.MODE_PRIVATE);

        this.lightBoxUrl = lightBoxUrl;
    }

    /**
     * Saves a page's headers as JSON to {@link SharedPreferences}
     * @param existingHeaders The page's headers
     */
    protected void saveExistingHeader(Map<String, String> existingHeaders) {
        String existingHeader = new Gson().toJson(existingHeaders);
        SharedPreferences.Editor editor = preferences.edit();
        // Keys are suffixed with the lightbox URL so each URL keeps its own headers and page data
        // in the shared file.
        editor.putString(EXISTING_HEADER_KEY + lightBoxUrl, existingHeader);
        // apply writes asynchronously; a read right after still sees the new value from the
        // in-memory copy.
        editor.apply();
    }

    /**
     * Saves the page data to {@link SharedPreferences} so it can be reused
     * @param pageData The the page data as a string
     */
    protected void saveExistingPageData(String pageData) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EXISTING_PAGE_DATA_KEY + lightBoxUrl, pageData);
        editor.apply();
    }

    /**
     * A getter for the saved headers of the webpage
     * @return The saved headers, or an empty map if none could be read
     */
    protected Map<String, String> getExistingHeaders() {
        String existingHeader = preferences.getString(EXISTING_HEADER_KEY + lightBoxUrl, null);
        if (existingHeader != null) {
            try {
                // Gson parses into a raw Map, so values are not checked to be strings.
                return new Gson().fromJson(existingHeader, Map.class);
            } catch (Exception e1) {
                DIDLogger.logException(TAG, e1);
            }
        }
        return new HashMap<>();
    }

    /**
     * Returns the saved page data
     * @return Either null or the data representing the webpage.
     */
    protected String getExistingPageData() {
        return preferences.getString(EXISTING_PAGE_DATA_KEY + lightBoxUrl, null);
    }

    /**
     * Clears all data cached by {@link DIDWebCacheManager}
     */
    protected void clearCache() {
        // Clears every entry in the file, including those saved under other lightbox URLs.
        preferences.edit().clear().apply();
    }

}
