package com.evtetec.dtss.unid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * Represents storage of unauthenticated ID attributes in SharedPreferences
 */

public final class UnauthenticatedIdPrefs {

    public static final String TAG = "UnauthenticatedIdPrefs";
    /**
     * All values below live in one private preferences file under this name.
     */
    public static final String PREFERENCE_FILE_KEY = "UNID_PREFS";

    public static final String VERSION = "GSON_OBJ_VER";
    public static final String INSTALL_ID = "UNID_INSTALL_ID";
    public static final String SUBMITTED  = "SUBMITTED_TO_WS";
    public static final String PAYLOAD    = "JSON_PAYLOAD_TO_WS";
    public static final String SUCCESS_RETRY = "SUCCESS_RETRY_DURATION_MS";
    public static final String FAILED_RETRY  = "FAILED_RETRY_DURATION_MS";
    public static final String TEST_ENDPOINT = "UNID_TEST_ENDPOINT_WS";

    /**
     * Defaults used when nothing is stored yet: 20 * 60 * 60 * 1000 = 72,000,000 ms, and 30 * 1000
     * = 30,000 ms.
     */
    public static final long SUCCESS_RETRY_DURATION_MS = 20 * 60 * 60 * 1000L; // 20 hours
    public static final long FAILED_RETRY_DURATION_MS  = 30 * 1000L;  // 30 Seconds

    public String version;
    public long   submittedAt;
    public String jsonPayload;

    public static final String DEFAULT_VERSION = "UNKNOWN";

    public long successRetryDurationMs;
    public long failedRetryDurationMs;

    public final SharedPreferences sharedPref;

    /**
     * Creates all local variables from stored SharedPref values
     * @param context Android context for reading Shared Prefs
     */
    public UnauthenticatedIdPrefs(Context context) {
        // A null context is rejected before any preferences access; otherwise the stored values
        // are loaded at once.
        Log.v(TAG, "Created UnauthenticatedIdPrefs...");
        if (context == null) {
            throw new NullPointerException("Android Context for UnauthenticatedIdPrefs cannot be null");
        }
        this.sharedPref = context.getSharedPreferences(PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        if (readPrefs()) {
            Log.v(TAG, "Successfully found & loaded UNID values from SharedPrefs");
        } else {
            Log.v(TAG, "Did not find or load any UNID values from SharedPrefs");
        }
    }

    public String getVersion() { return this.version; }
    public long getSubmitted() { return this.submittedAt; }
    public String getJsonPayload() { return this.jsonPayload; }
    public long getSuccessRetryDurationMs() { return this.successRetryDurationMs; }
    public long getFailedRetryDurationMs()  { return this.failedRetryDurationMs; }

    /**
     * The install id is created once and persisted, so later calls return the same UUID until the
     * file is cleared of it.
     */
    public String getInstallID() {
        String installID = this.sharedPref.getString(INSTALL_ID, null);
        if (installID == null) {
            installID = UUID.randomUUID().toString();
            sharedPref.edit().putString(INSTALL_ID, installID).apply();
        }
        return installID;
    }

    /**
     * Writes all current values to SharedPref - so they can be persisted on disk
     * @param submittedAt timestamp between retries
     * @param jsonPayload the JSON rep of authenticated ID
     */
    public final void writePrefs(long submittedAt, String jsonPayload, String version) {

        // A non-positive timestamp or an empty payload is ignored, leaving both memory and storage
        // unchanged; this matches readPrefs(), which treats such values as no data.
        if (submittedAt <= 0 || TextUtils.isEmpty(jsonPayload)) {return;};

        this.submittedAt = submittedAt;
        this.jsonPayload = jsonPayload;
        this.version = version;

        SharedPreferences.Editor editor = this.sharedPref.edit();
        editor.putString(VERSION, this.version);
        editor.putLong(SUBMITTED, this.submittedAt);
        editor.putString(PAYLOAD, this.jsonPayload);
        // The retry durations are written from memory as they stand, which after readPrefs() are
        // either stored values or the defaults.
        editor.putLong(SUCCESS_RETRY, this.successRetryDurationMs);
        editor.putLong(FAILED_RETRY, this.failedRetryDurationMs);

        // apply() writes asynchronously, so the log below reports the intended values, not a
        // confirmed write.
        editor.apply();
        Log.d(TAG, "Attempting to write SharedPrefs: \n" + this);
    }

    /**
     * Reads from SharePrefs, and updated memory if those values exist.
     */
    public final boolean readPrefs() {

        this.version  = sharedPref.getString(VERSION, DEFAULT_VERSION);
        // -1 marks "never submitted", which the return check treats as no stored data.
        this.submittedAt = sharedPref.getLong(SUBMITTED, -1);
        this.jsonPayload = sharedPref.getString(PAYLOAD, null);
        this.successRetryDurationMs = sharedPref.getLong(SUCCESS_RETRY,  20 * 60 * 60 * 1000L);
        this.failedRetryDurationMs  = sharedPref.getLong(FAILED_RETRY, 30 * 1000L);
        Log.d(TAG, "SharedPrefs read \n" + toString());
        return ((this.submittedAt > 0) && (this.jsonPayload != null));
    }

    /**
     * If the version passed in mismatches from what was previously stored SharedPrefs, they
     * are cleared out - with the exception of the unidInstallId.  Returns true if there was a mismatch.
     * @return true if shared prefs are cleared due to version mismatch, false otherwise (versions match)
     */
    public final boolean clearIfMismatch(String versionToMatch) {
        // If empty - just return false and read all values
        if ((versionToMatch == null) || (versionToMatch.trim().equals(""))) {
            Log.v(TAG, "No version passed will not clear SharedPrefs");
            return false;
        }

        // Reloads from storage so the comparison uses the persisted version, not a value changed
        // in memory.
        readPrefs();
        // Should this be case sensitive?  For now yes
        if ((this.version != null) && (this.version.trim().equals(versionToMatch.trim()))) {
            Log.d(TAG, "SharedPref version match - will not clear");
            return false;
        } else {
            Log.d(TAG, "SharedPref version mismatch " + versionToMatch +  " vs SharedPrefs " + this.version);
        }

        Log.i(TAG, "Deleted shared prefs version: " + versionToMatch);

        SharedPreferences.Editor editor = sharedPref.edit();
        Map<String, ?> values = this.sharedPref.getAll();
        for (Map.Entry<String, ?> pairs : values.entrySet()) {
            String key = pairs.getKey();
            // The install id is kept across version changes so the device keeps the same install
            // identity.
            if (!key.equals(INSTALL_ID)) {
                editor.remove(key);
            }
            editor.apply();
        }

        // Since there was a mismatch
        return true;
    }

    @Override
    public String toString() {
        return "Version: " + this.version +
                "\nSuccessRetryDurMS: " + this.successRetryDurationMs +
                "\nFailedRetryDurMS: " + this.failedRetryDurationMs +
                "\nLastSuccessSubmission: " + new Date(this.submittedAt) +
                "\nLastSuccessJSON: " + this.jsonPayload;
    }
}
