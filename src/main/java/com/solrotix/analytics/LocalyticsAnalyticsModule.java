/*
 * Forwards lifecycle, screen and event tracking to the Localytics SDK and keeps its customer ID
 * and custom dimensions in step with a data provider. setData stores the provider and pushes the
 * customer ID and dimensions. onResume opens a session and pushes the dimensions again. onPause
 * runs setData again before closing the session and uploading. Until setData has run, the
 * dimension methods do nothing, because they all check for a stored provider.
 */
package com.solrotix.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.localytics.android.Localytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LocalyticsAnalyticsModule implements AnalyticsModule, AnalyticsInitializationDataConsumer {

    private final List<String> mCustomDimensions = new ArrayList<>();

    /**
     * Set by setData. While it is null, every dimension method skips its work, so an onResume
     * before setData only opens a session.
     */
    private AnalyticsInitializationDataProvider mDataProvider;

    /**
     * Last customer ID taken from the provider and pushed to Localytics in setData.
     */
    private String mSwid;

    public LocalyticsAnalyticsModule(Context context) {}

    @Override
    public void setData(Context context, AnalyticsInitializationDataProvider dataProvider) {
        // The customer ID is pushed on every setData call, including the refresh that onPause
        // triggers, so a changed ID reaches the SDK before the session closes.
        mSwid = dataProvider.getSwid();
        Localytics.setCustomerId(mSwid);
        mDataProvider = dataProvider;
        setCustomDimensions(context);
    }

    @Override
    public void onResume(Context context) {
        Localytics.openSession();
        setCustomDimensions(context);
    }

    /**
     * Chooses where the dimensions come from. A null array from the provider selects the fixed
     * default layout; otherwise the app-supplied array is written index by index.
     */
    private void setCustomDimensions(Context context) {
        if (mDataProvider != null) {
            String[] dim = mDataProvider.getCustomDimensions();
            if (dim == null) {
                setDefaultCustomDimensions(context);
            } else {
                setCustomDimensionsFromApp(context, dim);
            }
        }
    }

    /**
     * Writes dimensions 0 through 7 and 9 through 19 from provider values, most as a label
     * followed by the value, then appends any extra values. Index 8 is not written by this method.
     */
    public void setDefaultCustomDimensions(Context context) {
        if (mDataProvider != null) {
            String loginType = mDataProvider.getLoginType();
            // A null or empty login type is reported as Logged Out rather than left blank.
            loginType = TextUtils.isEmpty(loginType) ? "Logged Out" : loginType;
            Localytics.setCustomDimension(0, "TVE Entitlement Status : " + mDataProvider.getTVEEntitlementStatus());
            Localytics.setCustomDimension(1, loginType);
            Localytics.setCustomDimension(2, mDataProvider.hasFavorites() ? "Yes" : "No");
            Localytics.setCustomDimension(3, mDataProvider.hasAlertPrefs() ? "Yes" : "No");
            // There are three outcomes: not logged in gives Trial, logged in and premium gives
            // Insider, and logged in without premium gives Free.
            Localytics.setCustomDimension(4, mDataProvider.isLoggedIn() ? (mDataProvider.isPremiumUser() ? "Insider" : "Free") : "Trial");
            Localytics.setCustomDimension(5, "Free Trial (ESPN+) : " + mDataProvider.getFreeTrialStatus());
            Localytics.setCustomDimension(6, "Network Bucket : " + mDataProvider.getNetworkBucket());
            Localytics.setCustomDimension(7, "ESPN+ Entitlement Status : " + mDataProvider.getEPlusEntitlementStatus());
            Localytics.setCustomDimension(9, "Preview Time Remaining : " + mDataProvider.getTimeRemainingPercentage());
            Localytics.setCustomDimension(10, "edition : " + mDataProvider.getCurrentEdition());
            Localytics.setCustomDimension(11, "OOM Entitlement Status : " + mDataProvider.getOOMEntitlementStatus());
            Localytics.setCustomDimension(12, "TVE Authentication Status : " + mDataProvider.getTVEAuthenticationStatus());
            Localytics.setCustomDimension(13, "AdID : " + mDataProvider.getGoogleAdvertisingID());
            Localytics.setCustomDimension(14, "Is Chromecasting : " + (mDataProvider.isChromecasting() ? "Yes" : "No"));
            Localytics.setCustomDimension(15, "Autoplay Setting : " + mDataProvider.getAutoplaySetting());
            Localytics.setCustomDimension(16, "Plays Fantasy : " + (mDataProvider.doesUserPlayFantasy() ? "Yes" : "No"));
            Localytics.setCustomDimension(17, "Fantasy App User : " + (mDataProvider.isFantasyAppUser() ? "Yes" : "No"));
            Localytics.setCustomDimension(18, "Performance Animation Score : " + mDataProvider.getPerformanceAnimationScore());
            Localytics.setCustomDimension(19, "Performance Year : " + String.valueOf(mDataProvider.getPerformanceYear()));

            // Extra dimensions follow the fixed ones, starting at index 20
            int i = 20;
            // Example: two extra values land at indices 20 and 21. A null list adds nothing.
            List<String> extraDims = mDataProvider.getExtraCustomDimensions();
            if (extraDims != null) {
                for (final String extraDim : extraDims) {
                    Localytics.setCustomDimension(i, extraDim);
                    i++;
                }
            }
        }
    }

    /**
     * The array position is the dimension index, so {"A", "", "C"} sets index 0 to A and index 2
     * to C and leaves index 1 at its previous value. An empty array falls back to the defaults.
     */
    private void setCustomDimensionsFromApp(Context context, String[] dimensions) {
        if (dimensions == null || dimensions.length == 0) {
            setDefaultCustomDimensions(context);
        } else {
            for (int i = 0, length = dimensions.length; i < length; i++) {
                if (!TextUtils.isEmpty(dimensions[i])) {
                    Localytics.setCustomDimension(i, dimensions[i]);
                }
            }
        }
    }

    @Override
    public void onPause(Context context) {
        // Running setData again refreshes the customer ID and dimensions, so the closing session
        // and the upload carry current values.
        if (mDataProvider != null) {
            setData(context, mDataProvider);
        }
        Localytics.closeSession();
        Localytics.upload();
    }

    @Override
    public void trackPage(Context context, String pageName, Map<String, String> data) {
        // Puts the page name under the pageName key in the caller's map before firing the in-app
        // message trigger. The map must therefore be non-null and mutable, and the caller sees the
        // added entry afterwards.
        Localytics.tagScreen(pageName);
        data.put("pageName", pageName);
        Localytics.triggerInAppMessage("Marketing Triggers", data);
    }

    @Override
    public void trackEvent(Context context, String eventName, Map<String, String> data, int eventSeriesMax) {
        Localytics.tagEvent(eventName, data, eventSeriesMax);
    }

    @Override
    public void upload() {
        Localytics.upload();
    }
}
