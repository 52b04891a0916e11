package com.evtetec.dtss.unid;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;


import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility class for UnauthenticatedId class
 */
@SuppressWarnings("WeakerAccess")
public final class Util {

    public static final String TAG = "Util";
    public static final String HASH_ALGORITHM = "SHA-256";
    public static final String SHARED_PREF_ONEID_VERSION_FILE_NAME = "oneid_unid";
    public static final String SHARED_PREF_ONEID_VERSION_FIELD_NAME = "oneIdSdkVersion";

    public static AtomicBoolean IS_GOOGLE_PLAY_AVAILABLE = new AtomicBoolean(false);

    /**
     * Returns true if two strings are equal, ignoring case
     * @param s1 first string
     * @param s2 second string
     * @return true if the same, false otherwise
     */
    public static boolean compareIgnoreCase(String s1, String s2) {
        return (s1 == null) ? (s2 == null) : s1.equalsIgnoreCase(s2);
    }

    public static String getLanguageCountry() {
        try {
            Locale locale = Locale.getDefault();
            // Uses three-letter ISO codes, giving a form like "eng-USA"; returns null when the
            // locale has no such code.
            return String.format("%s-%s", locale.getISO3Language(), locale.getISO3Country());
        } catch (MissingResourceException e) {
            Log.w(TAG, e);
            return null;
        }
    }

    public static String getLibVersionName() {
        // return a string like "3.1.1-14"
        return "4.7.0" + '-' + Integer.toString(4);
    }

    /**
     * Returns the Advertising Identifier for the device if set otherwise returns null if not set or failure.
     * @param context Android context for checking Google Play Services
     * @return the device advertising id as reported by Google Play Services
     */
    public static AdvertisingIdClient.Info getAdvertisingId(Context context) {

        if (null == context) {
            return null;
        }

        if (isGooglePlayAvailable(context)) {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                Log.w(TAG, "Failed to get advertising ID from Google Play Services", e);
                return null;
            }
        }
        if (isFireTV(context)) {
            ContentResolver resolver = context.getContentResolver();
            try {
                // Get flag whether advertising tracking is disabled
                int limitAdTrackingValue = Settings.Secure.getInt(resolver, "limit_ad_tracking");
                boolean limitAdTrackingEnabled = (limitAdTrackingValue != 0);

                // Get advertising ID
                String advertisingId = Settings.Secure.getString(resolver, "advertising_id");

                // The Fire TV values are wrapped in the Play Services Info type so callers handle
                // one result type.
                return new AdvertisingIdClient.Info(advertisingId, limitAdTrackingEnabled);
            } catch (Settings.SettingNotFoundException e) {
                Log.w(TAG, "Failed to get FireTV advertising ID", e);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns true if the device is running on the Amazon Fire TV
     * @param context the Android context for accessing the package manager
     * @return true if running on FireTV, false otherwise
     */
    public static boolean isFireTV(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }


    /**
     * Returns the name of the calling client application
     * @param context Android context for getting the application name
     * @return the name of the calling application
     */
    public static String getCallingAppName(Context context) {

        if (null == context) {
            return null;
        }

        ApplicationInfo info = null;
        PackageManager packageManager = context.getPackageManager();

        try {
            info = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Unable to get application name from package manager: " + e.getMessage());
        }

        // Falls back to "(unknown)" when the package cannot be looked up; the label is converted
        // to a String.
        return (info != null) ? packageManager.getApplicationLabel(info).toString() : "(unknown)";
    }

    /**
     * Returns true if the device is running on Android TV
     * @param context the Android context for accessing the services
     * @return true if running on Android TV, false otherwise
     */
    public static boolean isTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Returns the verbose network connection type
     * @param context the Android context for checking Connectivity Manager
     * @return description detailing the connection type
     */
    public static String getNetworkConnectionType(Context context) {
        // Default when no connectivity service or active network exists.
        String connectionType = "none";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // The type name is lowercased; the suffix records a network that is only
                // connecting or not connected.
                String typeName = activeNetworkInfo.getTypeName() == null ? "unknown" : activeNetworkInfo.getTypeName().toLowerCase(Locale.ROOT);
                if (activeNetworkInfo.isConnected()) {
                    connectionType = typeName;
                } else if (activeNetworkInfo.isConnectedOrConnecting()) {
                    connectionType = typeName + " (connecting)";
                } else {
                    connectionType = typeName + " (disconnected)";
                }
            }
        }
        return connectionType;
    }

    /**
     * Returns true if Google Play services is available
     * @param context Android context for querying Google Play Services
     * @return true if available, false otherwise
     */
    public static boolean isGooglePlayAvailable(Context context) {

        // Only a SUCCESS result is cached, so other results are checked again on every call; the
        // context check comes after the cache.
        if (IS_GOOGLE_PLAY_AVAILABLE.get()) {
            return true;
        }

        if (context == null) {
            throw new NullPointerException("Android context required to determine GooglePlay available");
        }

        int rc = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        switch (rc) {
            case ConnectionResult.SUCCESS:
                Log.v(TAG, "Google Play Services is available");
                IS_GOOGLE_PLAY_AVAILABLE.set(true);
                return true;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                Log.v(TAG, "Google Play Services needs to be updated");
                // An update-required result still counts as available, so the advertising-id
                // lookup is attempted and may fail and return null.
                return true;
            case ConnectionResult.SERVICE_UPDATING:
                Log.w(TAG, "Google Play Services is updating - needs to complete");
                return false;
            case ConnectionResult.SERVICE_MISSING:
                Log.w(TAG, "Google Play Services is missing - needs to be installed");
                return false;
            case ConnectionResult.SERVICE_INVALID:
                Log.e(TAG, "Google Play Services invalid - not authentic");
                return false;
            default:
                Log.e(TAG, "Unrecognized ConnectionResult code: " + rc);
                return false;
        }
    }

    /**
     * Returns a RFC 1123 formatted date utilized for Date HTTP headers
     * @return the formatted date
     */
    public static String getDateRFC1123() {
        Calendar dateTime = Calendar.getInstance(); // current date

        // Create date format according to RFC 1123: EEE, dd MMM yyyy HH:mm:ss z
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);

        // Set time zone to GMT
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        return sdf.format(dateTime.getTime());

    }

    /**
     * Returns a trimmed string with all embedded whitespace replaced with empty string.
     * @return the trimmed string
     */
    public static String trimAll(String input) {
        String strippedValue = input;
        // Null and empty input are returned as they are; otherwise all whitespace, including
        // embedded, is removed.
        if (input != null && !TextUtils.isEmpty(input)) {
            strippedValue = input.replaceAll("\\s+", "");
        }
        return strippedValue;
    }

    /**
     * Returns the SHA 256 Hash for the String passed
     * @param toHash string to be hashed with SHA-256
     * @return the SHA-256 hash as a hex string
     */
    public static String sha256(String toHash) {
        // Empty or null input yields null rather than the hash of an empty string.
        if (TextUtils.isEmpty(toHash)) {
            return null;
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_ALGORITHM);

            byte[] bytes = messageDigest.digest(toHash.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();
            for (int i=0;i<bytes.length;i++) {
                // Masking with 0xFF avoids sign extension of negative bytes, and single digits get
                // a leading zero, so each byte is two characters and the result is always 64 hex
                // characters.
                String hex = Integer.toHexString(0xFF & bytes[i]);
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.w(TAG, "Unable to hash fingerprint for algorithm: " + HASH_ALGORITHM);
            return null;
        }
    }

    /**
     * Returns true if the client has the specified permission
     * @param context the context for the calling class
     * @param permission the permission to check against
     * @return true if permission is granted, false otherwise
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) return false;
        return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns the unid install id currently saved in UnauthenticatedIdPrefs
     * @param context the context for the calling class
     * @return the unidInstallId
     */
    public static String getUNIDInstallID(Context context){
        // Builds a full prefs object, which also reads every stored value, and may create and
        // persist the install id.
        UnauthenticatedIdPrefs unidPrefs = new UnauthenticatedIdPrefs(context);
        return unidPrefs.getInstallID();
    }

    public static String getOneIdSdkVersion(Context context){
        // Reads from a separate preferences file, not the one used by UnauthenticatedIdPrefs;
        // returns null when no version is stored.
        SharedPreferences sp = context.getSharedPreferences(SHARED_PREF_ONEID_VERSION_FILE_NAME, Context.MODE_PRIVATE);
        return (sp != null)? sp.getString(SHARED_PREF_ONEID_VERSION_FIELD_NAME, null) : null;
    }
}
