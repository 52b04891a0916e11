/*
 * Sends page views and events to the MelsaLix SDK, merging each call's context data with user and
 * device fields gathered by setData. Every piece of state is static, so all instances share the
 * HTTPS flag, site ID, version name and persistent fields. getMelsaLixInstance passes the current
 * static settings to MelsaLix.getInstance on each call, and every tracking method goes through it.
 * Until setData runs, the site ID and version name are empty strings and no persistent fields are
 * added.
 */
package com.solrotix.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.melsalix.sdk.MelsaLix;
import com.melsalix.sdk.listeners.DataPostedListener;

import java.util.HashMap;
import java.util.Map;

public class MelsaLixAnalyticsModule implements AnalyticsModule, AnalyticsInitializationDataConsumer {
    private static final String MELSALIX_TAG = MelsaLixAnalyticsModule.class.getSimpleName();
    private static final String REGISTRATION_STATUS = "RegistrationStatus";
    private static final String HAS_FAVORITES = "UserHasFavorites";
    private static final String CARRIER_NAME = "CarrierName";
    private static final String DEVICE_NAME = "DeviceName";
    public static final String LANGUAGE_CODE = "LanguageCode";
    private static final String INSIDER_STATUS = "InsiderStatus";
    public static final String AUTHENTICATION_STATUS = "AuthenticationStatus";
    private static final String REGISTRATION_TYPE = "RegistrationType";
    /**
     * Set by setData from the package info. If the lookup fails, it keeps its previous value,
     * which starts out empty.
     */
    private static String mVersionName = "";
    /**
     * Entries are overwritten by each setData call that has a provider but are never removed, and
     * they are merged last into every tracked map.
     */
    private static final Map<String, String> mPersistentContextData = new HashMap<>();
    /**
     * Logs each post result, but only when EspnAnalytics debug mode is on.
     */
    private static final DataPostedListener mDataPostedListener = new DataPostedListener() {
        @Override
        public void onDataPosted(boolean success, String message) {
            if (EspnAnalytics.isDebug()) {
                Log.d(MELSALIX_TAG, "success = " + success + ", message = " + message);
            }
        }
    };

    private static boolean mIsHttpsEnabled = false;
    private static String mSiteId = "";

    /**
     * Returns null for a null context, which makes onResume, trackPage and trackEvent do nothing.
     */
    public static MelsaLix getMelsaLixInstance(Context context) {
        MelsaLix melsaLix = null;
        if (context != null) {
            melsaLix = MelsaLix.getInstance(null, context, false, mIsHttpsEnabled, mSiteId, mVersionName, mDataPostedListener, null, false);
        }

        return melsaLix;
    }

    @Override
    public void onResume(Context context) {
        MelsaLix melsalix = getMelsaLixInstance(context);
        if (melsalix != null) {
            melsalix.resume();
        }
    }

    /**
     * No action on pause; the MelsaLix module is only resumed.
     */
    @Override
    public void onPause(Context context) {

    }

    /**
     * context is used before the provider check, so it must be non-null. The version name is
     * refreshed even when provider is null.
     */
    @Override
    public void setData(Context context, AnalyticsInitializationDataProvider provider) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            mVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(MELSALIX_TAG, "Package not found:" + context.getPackageName(), e);
        }

        if (provider != null) {
            mIsHttpsEnabled = provider.isHttpsEnabled();
            mSiteId = provider.getMelsaLixSiteId();
            // String.valueOf turns a null value into the text null, so a missing SWID is stored as
            // null text. The edition, authentication and autoplay values below are stored as
            // given, null included.
            mPersistentContextData.put("SWID", String.valueOf(provider.getSwid()));
            mPersistentContextData.put("channel", String.valueOf(provider.getOmnitureChannel()));
            mPersistentContextData.put("Site", String.valueOf(provider.getSite()));
            mPersistentContextData.put(REGISTRATION_STATUS, provider.isLoggedIn() ? "Logged In" : "Logged Out");
            mPersistentContextData.put(REGISTRATION_TYPE, String.valueOf(provider.getLoginType()));
            // Premium status is reported only for logged-in users: logged in and premium gives
            // insider:Yes, and logged out gives insider:unknown.
            if (provider.isLoggedIn()) {
                mPersistentContextData.put(INSIDER_STATUS, String.format("insider:%s", provider.isPremiumUser() ? "Yes" : "No"));
            } else {
                mPersistentContextData.put(INSIDER_STATUS, "insider:unknown");
            }
            mPersistentContextData.put(HAS_FAVORITES, provider.hasFavorites() ? "Yes" : "No");
            mPersistentContextData.put("AppNamePlatform", String.valueOf(MediaAnalyticsUtils.getCurrentPlatform(context)));
            String carrierName = String.valueOf(MediaAnalyticsUtils.getCarrierName(context));
            // String.valueOf has already turned null into the text null, so Not Applicable is used
            // only when the carrier name has no characters.
            mPersistentContextData.put(CARRIER_NAME, TextUtils.isEmpty(carrierName) ? "Not Applicable" : carrierName);
            mPersistentContextData.put(DEVICE_NAME, String.valueOf(MediaAnalyticsUtils.getDeviceName()));
            mPersistentContextData.put("edition", provider.getCurrentEdition());
            mPersistentContextData.put("LanguageCode", provider.getCurrentEdition());
            mPersistentContextData.put(AUTHENTICATION_STATUS, provider.getAuthenticationStatus());
            mPersistentContextData.put("Autoplay Setting", provider.getAutoplaySetting());
            mPersistentContextData.put(MediaAnalyticsUtils.removeSpaces("Plays Fantasy"), provider.doesUserPlayFantasy() ? "Yes" : "No");
            mPersistentContextData.put(MediaAnalyticsUtils.removeSpaces("Fantasy App User"), provider.isFantasyAppUser() ? "Yes" : "No");
        }
    }

    @Override
    public void trackPage(Context context, String pageName, Map<String, String> contextData) {

        MelsaLix melsalix = getMelsaLixInstance(context);
        if (melsalix != null) {
            // The caller's map is copied into a new one, so it is not changed. pageName goes in
            // first, so a caller key of the same name replaces it.
            Map<String, String> newContextData = new HashMap<>();
            newContextData.put("pageName", pageName);
            if (contextData != null && !contextData.isEmpty()) {
                newContextData.putAll(contextData);
                MediaAnalyticsUtils.updateContextDataKeysWithoutSpace(newContextData);
            }
            // Persistent fields are added last and win on any clash; for example, a caller's Site
            // value is replaced by the one from setData.
            newContextData.putAll(mPersistentContextData);
            melsalix.putAll(newContextData);
        }
    }

    @Override
    public void trackEvent(Context context, String eventName, Map<String, String> contextData, int customerValueIncrease) {
        MelsaLix melsalix = getMelsaLixInstance(context);
        if (melsalix != null) {
            Map<String, String> newContextData = new HashMap<>();
            // Same merge order as trackPage: the event name, then caller data, then persistent
            // fields, which override both.
            newContextData.put("event", eventName);
            if (contextData != null && !contextData.isEmpty()) {
                newContextData.putAll(contextData);
                MediaAnalyticsUtils.updateContextDataKeysWithoutSpace(newContextData);
            }
            newContextData.putAll(mPersistentContextData);
            melsalix.putAll(newContextData);
        }
    }

    /**
     * MelsaLix has no separate upload step in this module.
     */
    @Override
    public void upload() {
        // do nothing
    }

}
