/*
 * Sends page views and actions to the Adobe Mobile SDK, merging each call's data over a persistent
 * set of user and device attributes. setData fills that persistent map from the data provider and
 * device helpers and sets the user identifier. onPause repeats setData so the map is current
 * before lifecycle collection pauses. onResume starts lifecycle collection with a separate set of
 * launch attributes. The map is only ever added to, so a key written once stays present for the
 * life of the module.
 */
package com.solrotix.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;

import java.util.HashMap;
import java.util.Map;

class OmnitureAnalyticsModule implements AnalyticsModule, AnalyticsInitializationDataConsumer {

    private AnalyticsInitializationDataProvider mDataProvider;
    /**
     * Shared by every tracking call. Some entries take provider values directly (edition, preview
     * time, authentication, autoplay), while others pass through String.valueOf, so a null appears
     * as the text "null" only in the latter.
     */
    private Map<String, Object> mPersistentContextData = new HashMap<>();

    public OmnitureAnalyticsModule(Context context) {}

    @Override
    public void setData(Context context, AnalyticsInitializationDataProvider dataProvider) {

        mDataProvider = dataProvider;

        mPersistentContextData.put("Registration Status", dataProvider.isLoggedIn() ? "Logged In" : "Logged Out");

        // Insider Status is yes or no only for logged-in users. Logged-out users get
        // insider:unknown regardless of premium state.
        if (dataProvider.isLoggedIn()) {
            mPersistentContextData.put("Insider Status", String.format("insider:%s", dataProvider.isPremiumUser() ? "Yes" : "No"));
        } else {
            mPersistentContextData.put("Insider Status", "insider:unknown");
        }

        mPersistentContextData.put("Registration Type", String.valueOf(dataProvider.getLoginType()));
        mPersistentContextData.put("SWID", String.valueOf(dataProvider.getSwid()));
        mPersistentContextData.put("User Has Favorites", dataProvider.hasFavorites() ? "Yes" : "No");
        mPersistentContextData.put("Language Code", String.valueOf(dataProvider.getCurrentEdition()));
        mPersistentContextData.put("Preview Time Remaining", dataProvider.getTimeRemainingPercentage());
        mPersistentContextData.put("Orientation", String.valueOf(MediaAnalyticsUtils.getCurrentOrientation(context)));
        mPersistentContextData.put("AppNamePlatform", String.valueOf(MediaAnalyticsUtils.getCurrentPlatform(context)));
        mPersistentContextData.put("AppName", String.valueOf(dataProvider.getOmnitureChannel()));
        mPersistentContextData.put("User Agent", String.valueOf(MediaAnalyticsUtils.getUserAgentString(context)));
        mPersistentContextData.put("edition", dataProvider.getCurrentEdition());
        mPersistentContextData.put("Did Use Split Screen", dataProvider.isInSplitScreen() ? "Yes" : "No");
        mPersistentContextData.put("AdID", String.valueOf(dataProvider.getGoogleAdvertisingID()));
        mPersistentContextData.put("Authentication Status", dataProvider.getAuthenticationStatus());
        mPersistentContextData.put("Autoplay Setting", dataProvider.getAutoplaySetting());
        mPersistentContextData.put("Plays Fantasy", dataProvider.doesUserPlayFantasy() ? "Yes" : "No");
        mPersistentContextData.put("Fantasy App User", dataProvider.isFantasyAppUser() ? "Yes" : "No");

        // "Carrier Name" is set to "Not Applicable" when no carrier is reported.
        String carrierName = MediaAnalyticsUtils.getCarrierName(context);
        if (TextUtils.isEmpty(carrierName)) {
            mPersistentContextData.put("Carrier Name", "Not Applicable");
        } else {
            mPersistentContextData.put("Carrier Name", carrierName);
        }

        // The visitor ID, not the SWID, becomes the user identifier. The SWID goes only into the
        // context data.
        Config.setUserIdentifier(dataProvider.getVisitorId());
    }

    /**
     * Reads from mDataProvider, so setData must have run before onResume. Premium yes or no is
     * reported here without the logged-in check that setData applies.
     */
    private HashMap<String, Object> buildLifeCycleEventData(Context context) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("Insider Status", String.format("insider:%s", mDataProvider.isPremiumUser() ? "Yes" : "No"));
        data.put("Mechanism", mDataProvider.getLaunchMechanism(context));
        data.put("ReferringApp", String.valueOf(mDataProvider.getOmnitureChannel()));
        data.put("TotalFavorites", mDataProvider.getTotalFavorites());
        data.put("LeagueFavorites", mDataProvider.getFavoriteLeagueTotal());
        data.put("TeamFavorites", mDataProvider.getFavoriteTeamTotal());
        data.put("LocationServicesEnabled", mDataProvider.isLocationServiceEnabled() ? "Yes" : "No");
        data.put("NumberofPodcastSubscriptions", mDataProvider.getFavoritePodcastTotal());

        return data;
    }

    @Override
    public void onResume(Context activity) {
        // Lifecycle collection needs an Activity, so any other Context skips it.
        if (activity instanceof Activity) {
            Config.collectLifecycleData((Activity) activity, buildLifeCycleEventData(activity));
        }
    }

    @Override
    public void onPause(Context activity) {
        if (mDataProvider != null) {
            // Refreshes the persistent map and identifier so they reflect current state before
            // collection pauses.
            setData(activity, mDataProvider);
        }
        Config.pauseCollectingLifecycleData();
    }

    @Override
    public void trackPage(Context activity, String pageName, Map<String, String> data) {
        // Persistent entries go in first and call data second, so call data wins on shared keys.
        // Example: persistent Orientation=Portrait plus data Orientation=Landscape sends
        // Landscape. With null or empty data, the persistent map itself is passed.
        if (data != null && !data.isEmpty()) {
            Map<String, Object> contextData = new HashMap<>();
            for (Map.Entry<String, Object> dataEntry : mPersistentContextData.entrySet()) {
                contextData.put(dataEntry.getKey(), dataEntry.getValue());
            }
            for (Map.Entry<String, String> dataEntry : data.entrySet()) {
                contextData.put(dataEntry.getKey(), dataEntry.getValue());
            }
            Analytics.trackState(String.valueOf(pageName), contextData);
        } else {
            Analytics.trackState(pageName, mPersistentContextData);
        }
    }

    @Override
    public void trackEvent(Context activity, String event, Map<String, String> data, int eventSeriesMax) {
        if (data != null && !data.isEmpty()) {

            Map<String, Object> contextData = new HashMap<>();
            for (Map.Entry<String, Object> dataEntry : mPersistentContextData.entrySet()) {
                contextData.put(dataEntry.getKey(), dataEntry.getValue());
            }
            for (Map.Entry<String, String> dataEntry : data.entrySet()) {
                contextData.put(dataEntry.getKey(), dataEntry.getValue());
            }
            // Added after the merge, so it replaces any event key from the data. The empty-data
            // branch sends no event key.
            contextData.put("event", event);
            Analytics.trackAction(String.valueOf(event), contextData);
        } else {
            Analytics.trackAction(event, mPersistentContextData);
        }
    }

    @Override
    public void upload() {
    }
}
