package com.lansano.otpublishers.headless.Internal;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;

import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams;
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.lansano.otpublishers.headless.cmp.OTCmpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Small checks the consent screens share: empty strings, the device's UI mode, whether the host
 * theme is an AppCompat one, and formatting of stored values.
 */
public final class CmpUtils {
    private CmpUtils() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmptyString(String value) {
        return isNullOrEmpty(value);
    }

    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    public static boolean isEmptyValue(String value) {
        return isNullOrEmpty(value);
    }

    /**
     * True when the device runs in television UI mode.
     */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isTvUi(Context context) {
        return isTvDevice(context);
    }

    /**
     * True when the context's theme is no AppCompat theme (it lacks AppCompat's windowActionBar
     * attribute), so the SDK's views must be inflated through an AppCompat theme wrapper.
     */
    public static boolean needsAppCompatTheme(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            return !attributes.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar);
        } finally {
            attributes.recycle();
        }
    }

    public static boolean needsThemeWrapper(Context context) {
        return needsAppCompatTheme(context);
    }

    public static boolean shouldUseAppCompatTheme(Context context) {
        return needsAppCompatTheme(context);
    }

    /**
     * Formats an epoch time in milliseconds in the given time zone: date and time, or the date
     * alone.
     */
    public static String formatEpochTime(long epochMillis, boolean withTime, TimeZone timeZone) {
        DateFormat format = withTime
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                : DateFormat.getDateInstance(DateFormat.MEDIUM);
        format.setTimeZone(timeZone);
        return format.format(new Date(epochMillis));
    }

    /**
     * Parses a stored JSON object; null when the string is empty or no valid JSON object.
     */
    public static JSONObject parseJsonObject(String json) {
        if (isNullOrEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Keeps the SDK's start parameters (region, country, SDK API version) in the store the editor
     * writes, and gives them back as the parameters the SDK was started with: the country and
     * region codes, and the profile the user's store names (data-subject identifier, its type and
     * the profile-sync token), when it names one.
     */
    public static OTSdkParams saveAndGetSDKParams(SharedPreferences userPreferences, SharedPreferences.Editor editor,
                                                  String regionCode, String countryCode, String sdkApiVersion) {
        editor.putString("OTT_REGION_CODE", regionCode);
        editor.putString("OTT_COUNTRY_CODE", countryCode);
        editor.putString("OTT_SDK_API_VERSION", sdkApiVersion);
        return sdkParams(userPreferences, regionCode, countryCode);
    }

    /**
     * The parameters the SDK was started with, as the default user's store keeps them (see saveAndGetSDKParams).
     */
    public static OTSdkParams getSdkParams(Context context) {
        SharedPreferences preferences = (OTCmpUtils.useDefaultUserPrefs
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences();
        return sdkParams(preferences, preferences.getString("OTT_REGION_CODE", ""), preferences.getString("OTT_COUNTRY_CODE", ""));
    }

    private static OTSdkParams sdkParams(SharedPreferences userPreferences, String regionCode, String countryCode) {
        OTSdkParams.SdkParamsBuilder builder = OTSdkParams.SdkParamsBuilder.newInstance()
                .setOTCountryCode(countryCode)
                .setOTRegionCode(regionCode);
        String identifier = userPreferences.getString("OTT_DATA_SUBJECT_IDENTIFIER", null);
        if (!isNullOrEmpty(identifier)) {
            builder.setProfileSyncParams(OTProfileSyncParams.OTProfileSyncParamsBuilder.newInstance()
                    .setIdentifier(identifier)
                    .setIdentifierType(userPreferences.getString("OTT_IDENTIFIER_TYPE", null))
                    .setSyncProfileAuth(userPreferences.getString("OTT_PROFILE_SYNC_PROFILE_AUTH", null))
                    .setSyncProfile(userPreferences.getString("OTT_PROFILE_SYNC_PROFILE_STRING", null))
                    .build());
        }
        return builder.build();
    }

    /**
     * Opens the address in the device's browser.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
