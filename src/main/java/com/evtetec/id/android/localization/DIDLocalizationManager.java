/*
 * Keeps one process-wide table of localized mobile messages and answers text lookups from it.
 * initialize stores the application context and calls load, which takes the language preference
 * and, when the guest profile has one, its age band, then builds a content URL from them. For a
 * URL not yet loaded, the bundled raw JSON for that language is parsed into the table first so
 * lookups work at once, and a GET is queued whose success replaces the table and records the URL.
 * getMessage and hasMessageText both read the message object nested under the mobile object of
 * that table.
 */
package com.evtetec.id.android.localization;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.evtetec.id.android.DIDGuest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.DIDSessionConfig;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.volley.VolleyManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Localization Management
 * 
 */
@DIDInternalElement
public class DIDLocalizationManager {
    private static final String TAG = DIDLocalizationManager.class.getSimpleName();
    private static final String SERIALIZED_FILENAME_FORMAT = "did_%s";

    private static final String MESSAGE_KEY = "message";
    private static final String MOBILE_KEY = "mobile";

    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static DIDLocalizationManager instance = null;
    private Context mContext; // must be application context
    /**
     * Current translation table: null until a raw or remote load succeeds, and replaced whole by
     * each later load.
     */
    private JSONObject db;
    /**
     * URL of the last remote response applied; it is set only in the success callback, so a failed
     * request leaves it unchanged and the next load sends the request again.
     */
    private String loadedURL = null;

    private DIDLocalizationManager() {}

    @DIDInternalElement
    public String getMessage(String textId) {
        JSONObject mobile = getMobileJSON();
        if ((mobile != null) && (!mobile.isNull(MESSAGE_KEY))) {
            try {
                // Throws JSONException when textId is absent, which falls through to returning
                // textId itself.
                return mobile.getJSONObject(MESSAGE_KEY).getString(textId);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        Log.d(DIDLogger.tag(TAG), "Translation failed to lookup: " + textId);
        return textId; // If everything fails, just return the message code back as the
                       // message
    }

    @DIDInternalElement
    public boolean hasMessageText(String textId) {
        boolean hasMessageText = false;
        JSONObject mobile = getMobileJSON();
        if ((mobile != null) && (!mobile.isNull(MESSAGE_KEY))) {
            try {
                if ((!mobile.isNull(MESSAGE_KEY)) && mobile.getJSONObject(MESSAGE_KEY).has(textId)) {
                    hasMessageText = true;
                }
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        return hasMessageText;
    }

    private JSONObject getMobileJSON() {
        JSONObject mobile = null;
        // Returns null when nothing is loaded or the table has no mobile object; both callers
        // treat that as no translation.
        if ((db != null) && (!db.isNull(MOBILE_KEY))) {
            try {
                mobile = db.getJSONObject(MOBILE_KEY);
            } catch (JSONException e) {
                DIDLogger.logException(TAG, e);
            }
        }
        return mobile;
    }

    /**
     * Get instance.
     * 
     * @return the instance
     */
    @DIDInternalElement
    public static DIDLocalizationManager getInstance() {
        if (instance == null) {
            instance = new DIDLocalizationManager();
        }
        return instance;
    }

    @DIDInternalElement
    public void initialize(Context context) {
        // Keeps the application context rather than the caller's, because the singleton outlives
        // any single screen.
        this.mContext = context.getApplicationContext();
        load();
    }

    @DIDInternalElement
    public void load() {
        // Does nothing until initialize has supplied a context.
        if (mContext != null) {
            String loadAgeBand = null;
            if (DIDGuest.getInstance().hasProfile() && DIDGuest.getInstance().getProfile().hasAgeBand()) {
                loadAgeBand = DIDGuest.getInstance().getProfile().getAgeBand();
            }
            loadFromL10N(DIDSessionConfig.getLanguagePreference(), loadAgeBand);
        }
    }

    private static String getFilename(String langPref) {
        String filename = null;
        if (langPref != null) {
            // replace '-' with '_'
            filename = String.format(SERIALIZED_FILENAME_FORMAT, langPref.replace("-", "_")).toLowerCase(Locale.US); // forced
                                                                                                                    // to US
                                                                                                                    // for
                                                                                                                    // ASCII
        }
        return filename;
    }

    /**
     * get raw resource id.
     * 
     * @return the identifier
     */
    private int getDbIdentifier(String loadLangPref) {
        String packageName = mContext.getPackageName();
        // getIdentifier returns 0 when no raw resource has that name, which loadFromRaw checks
        // for.
        return mContext.getResources().getIdentifier(getFilename(loadLangPref), "raw", packageName);

    }

    /**
     * Load from l10N web service
     */
    private void loadFromL10N(String loadLangPref, String loadAgeBand) {
        // load from l10n web service, and pin to the db variable
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        // Non-production environments get a staging host prefix; the qa environment also adds a
        // content=qa parameter below.
        if (!DIDSessionConfig.getEnv().equals("prod")) {
            sb.append("stg.");
        }
        sb.append("cdn.registerdisney.go.com/v2/");
        sb.append(DIDSessionConfig.getClientId());
        sb.append('-');
        sb.append(DIDSessionConfig.getCoreServicesEnv());
        sb.append('/');
        sb.append(loadLangPref);
        sb.append("?include=l10n&collection=mobile&jsonFormat=compact");
        if (DIDSessionConfig.getEnv().equals("qa")) {
            sb.append("&content=qa");
        }
        if (loadAgeBand != null) {
            sb.append("&ageBand=").append(loadAgeBand);
        }
        final String url = sb.toString();

        // The URL changes with language, environment and age band; a reload with the same URL
        // sends no request and keeps the translations it loaded.
        if (loadedURL == null || !loadedURL.equals(url)) { // skip the request if this URL has already been loaded
            // Do an initial load from raw resources so that attempts to retrieve users language are not mislead by uninitialized database
            loadFromRaw(loadLangPref);
            // sb.toString() equals url. The callbacks run later on the request queue, so db holds
            // the raw data from loadFromRaw until the response arrives.
            final L10nRequest req = new L10nRequest<JSONObject>(Request.Method.GET, sb.toString(), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(DIDLogger.tag(TAG), "onResponse() called");
                    // Recorded only on success, so after a failed request the next load with the
                    // same URL still sends it.
                    loadedURL = url;
                    db = response;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d(DIDLogger.tag(TAG), "onErrorResponse() called");
                }
            });
            // Tagged with TAG so these requests can be identified in the shared Volley queue.
            VolleyManager.getInstance(mContext).addToRequestQueue(req, TAG);
        }
    }

    /**
     * Load from Raw resources
     */
    private void loadFromRaw(String loadLangPref) {
        // Load our variable from the resource, falling back to the default language
        try {
            int id = getDbIdentifier(loadLangPref);
            // Falls back to the default language's resource when the preferred one is missing; if
            // that is missing too, openRawResource throws NotFoundException, caught below, and db
            // stays as it was.
            if (id == 0) {
                id = getDbIdentifier(DIDSessionConfig.getDefaultLanguagePreference());
            }
            InputStream is = mContext.getResources().openRawResource(id);

            // Read the localizations from the file
            if (is != null) {
                int size;
                size = is.available();
                byte[] b = new byte[size];
                is.read(b);
                is.close();
                // Decodes the bytes with the platform default charset and replaces db whole.
                db = new JSONObject(new String(b));
            }
        } catch (JSONException e) {
            Log.d(DIDLogger.tag(TAG), "Error: " + e.getMessage());
        } catch (IOException e) {
            Log.e(DIDLogger.tag(TAG), "Problems reading localized database");
        } catch (Resources.NotFoundException e) {
            Log.e(DIDLogger.tag(TAG), "Localized database not found");
        }
    }
}
