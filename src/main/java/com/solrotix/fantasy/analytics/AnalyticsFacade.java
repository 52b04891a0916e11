/*
 * Turns page views, events and summaries into string maps and forwards them through EspnAnalytics
 * to the enabled tracking types. The JSONObject overloads drop PageName and EventName and fill in
 * a blank SWID. They send once to the non-OMNITURE types and, when OMNITURE is enabled, again with
 * a copy that also carries global variables. Every send adds a "Referring App" value from the
 * static referrer that setReferringApp sets. Custom dimensions live in an 11-slot array held by
 * AnalyticsDataProvider: setLocalyticsCustomDimensions builds it, and web events update slots 7 to
 * 9.
 */
package com.solrotix.fantasy.analytics;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.solrotix.analytics.EspnAnalytics;
import com.solrotix.analytics.EspnAnalyticsTrackingType;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.analytics.summary.ArticleTrackingSummary;
import com.solrotix.fantasy.analytics.summary.IAPSummary;
import com.solrotix.fantasy.analytics.summary.PaywallSummary;
import com.solrotix.fantasy.analytics.summary.SessionTrackingSummary;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.WatchFlavorUtils;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.util.AppSessionManager;
import com.solrotix.fantasy.util.Maps;
import com.solrotix.vod.analytics.VideoTrackingSummary;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsFacade {

    public static final String META_FANTASY_TEAMS = "Fantasy Teams";
    public static final String META_LEAGUE_MANAGER = "League Manager";
    public static final String META_FANTASY_SPORT = "Fantasy Sport";
    public static final String META_PLAYS_FANTASY = "Plays Fantasy";
    public static final String META_PLAY_LOCATION = "Play Location";
    /**
     * Sent in page and event payloads when no referrer is set; getReferringApp uses a different
     * fallback, "No Referring App".
     */
    private static final String REFERRER_NOT_SET = "Not Set";

    /**
     * Process-wide video metadata filled by setVideoAnalyticData. An entry stays until a later
     * JSON object carries the same key and overwrites it.
     */
    private static Map<String, String> cincoVideoAnalyticsData = new HashMap<>();

    /**
     * Copies up to eight known keys from the JSON into the shared map and skips any that are
     * absent. Any exception, including one from a null argument, is swallowed, and keys copied
     * before it stay in place.
     */
    public static void setVideoAnalyticData(JSONObject videoAnalyticsData) {
        try {
            if (videoAnalyticsData.has(META_FANTASY_SPORT)) {
                cincoVideoAnalyticsData.put(META_FANTASY_SPORT, videoAnalyticsData.getString(META_FANTASY_SPORT));
            }
            if (videoAnalyticsData.has("Registration Type")) {
                cincoVideoAnalyticsData.put("Registration Type", videoAnalyticsData.getString("Registration Type"));
            }
            if (videoAnalyticsData.has("Registration Status")) {
                cincoVideoAnalyticsData.put("Registration Status", videoAnalyticsData.getString("Registration Status"));
            }
            if (videoAnalyticsData.has("AppName")) {
                cincoVideoAnalyticsData.put("AppName", videoAnalyticsData.getString("AppName"));
            }
            if (videoAnalyticsData.has(META_FANTASY_TEAMS)) {
                cincoVideoAnalyticsData.put(META_FANTASY_TEAMS, videoAnalyticsData.getString(META_FANTASY_TEAMS));
            }
            if (videoAnalyticsData.has(META_LEAGUE_MANAGER)) {
                cincoVideoAnalyticsData.put(META_LEAGUE_MANAGER, videoAnalyticsData.getString(META_LEAGUE_MANAGER));
            }
            if (videoAnalyticsData.has("Placement")) {
                cincoVideoAnalyticsData.put("Placement", videoAnalyticsData.getString("Placement"));
            }
            if (videoAnalyticsData.has(META_PLAY_LOCATION)) {
                cincoVideoAnalyticsData.put(META_PLAY_LOCATION, videoAnalyticsData.getString(META_PLAY_LOCATION));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the shared map itself, so callers see later updates and any change they make is seen
     * by everyone.
     */
    public static Map<String, String> getVideoAnalyticsData() {
        return cincoVideoAnalyticsData;
    }

    private static final String TAG = "AnalyticsFacade";

    /**
     * Built lazily by getActiveTrackingTypes and kept for the life of the process; stays null
     * while no tracking type is enabled.
     */
    private static EspnAnalyticsTrackingType[] mActiveAnalyticsTypes;
    private static EspnAnalyticsTrackingType[] mLocalyticsAnalyticsTypes;

    /**
     * Set by setReferringApp and cleared by clearReferringApp; read on every page and event send.
     */
    private static String sReferringApp;

    /**
     * Goes only to LOCALYTICS, whatever types are active; a null summary sends nothing.
     */
    public static void trackPaywallSummary(PaywallSummary paywallSummary) {
        if (null != paywallSummary) {
            trackEvent(paywallSummary.getTag(), paywallSummary.getSummaryMap(), new EspnAnalyticsTrackingType[]{EspnAnalyticsTrackingType.LOCALYTICS});
        }
    }

    /**
     * Same rule as paywall summaries: null is ignored and only LOCALYTICS receives the event.
     */
    public static void trackIAPSummary(IAPSummary iapSummary) {
        if (null != iapSummary) {
            trackEvent(iapSummary.getTag(), iapSummary.getSummaryMap(), new EspnAnalyticsTrackingType[]{EspnAnalyticsTrackingType.LOCALYTICS});
        }
    }

    /**
     * The page name comes in as a separate argument, so PageName and EventName are not copied into
     * the fields. Any JSONException stops the whole send silently.
     */
    public static void trackPage(String pageName, JSONObject pageInfo){
        try {
            Map<String, String> fields = new HashMap<>();

            String key, value;

            Iterator<String> iter = pageInfo.keys();
            while (iter.hasNext()) {
                key = iter.next();
                if (!("PageName".equals(key)) && !("EventName".equals(key))) {
                    value = pageInfo.getString(key);
                    if (value != null) {
                        fields.put(key, value);
                    }
                }
            }

            // SWID is replaced by the provider's value only when the key exists and is empty or
            // the literal text "null". An absent key stays absent.
            if (fields.containsKey("SWID")) {
                String swid = fields.get("SWID");
                if (TextUtils.isEmpty(swid) || swid.equals("null")) {
                    fields.put("SWID", AnalyticsDataProvider.getInstance().getSwid());
                }
            }

            try {
                // The copy is taken before the first send, which adds Referring App to fields, so
                // OMNITURE global variables never reach the other trackers' map.
                HashMap<String, String> clonedMap = new HashMap<>(fields);
                trackPage(pageName, fields, getActiveTrackingTypesExceptOmniture());

                if(ESPNFantasyApplication.IS_LIB_ENABLED_OMNITURE){
                    AnalyticsUtilsKt.addGlobalVariables(clonedMap);
                    trackPage(pageName, clonedMap, new EspnAnalyticsTrackingType[]{EspnAnalyticsTrackingType.OMNITURE});
                }

            } catch (ConcurrentModificationException ex) {
                // The exception is only logged to Crashlytics, and whatever send had not yet
                // happened is skipped.
                Crashlytics.log("AnalyticsFacade- adding Omniture data in trackPage" + ex);
            }

        } catch (JSONException ignore) {
        }
    }

    /**
     * Sends to every active type; when none is enabled, the array passed on is null.
     */
    public static void trackPage(String pageName, Map<String, String> data){
        trackPage(pageName, data, getActiveTrackingTypes());
    }

    /**
     * Changes the caller's map by adding Referring App, then sends the page. A static page call
     * follows with the Fantasy Sport value, which is null when that key is missing. A
     * JSONException from the static call is ignored, but by then the page has already been sent.
     */
    public static void trackPage(String pageName, Map<String, String> data, EspnAnalyticsTrackingType[] analyticsType) {
        String referrer = sReferringApp;
        data.put("Referring App", TextUtils.isEmpty(referrer) ? REFERRER_NOT_SET : referrer);
        EspnAnalytics.trackPage(getApplication(), pageName, data, analyticsType);
        try {
            String sport=data.get(META_FANTASY_SPORT);
            EspnAnalytics.trackStatic(getApplication(), pageName,sport);
        } catch (JSONException ex) {
        }
    }

    /**
     * Rebuilt on every call, not cached. Order is LOCALYTICS then MELSALIX, and the result is an
     * empty array when neither flag is set.
     */
    private static EspnAnalyticsTrackingType[] getActiveTrackingTypesExceptOmniture() {
        List<EspnAnalyticsTrackingType> activeTrackingTypes = new ArrayList<>();

        if(ESPNFantasyApplication.IS_LIB_ENABLED_LOCALYTICS){
            activeTrackingTypes.add(EspnAnalyticsTrackingType.LOCALYTICS);
        }
        if(ESPNFantasyApplication.IS_LIB_ENABLED_MELSALIX){
            activeTrackingTypes.add(EspnAnalyticsTrackingType.MELSALIX);
        }

        return activeTrackingTypes.toArray(new EspnAnalyticsTrackingType[activeTrackingTypes.size()]);
    }
    /**
     * Order is OMNITURE, LOCALYTICS, MELSALIX. The array is cached after the first non-empty
     * build, so flag changes made later are not seen. With no flag set it returns null and tries
     * again on the next call.
     */
    public static EspnAnalyticsTrackingType[] getActiveTrackingTypes() {

        if (mActiveAnalyticsTypes == null) {
            List<EspnAnalyticsTrackingType> activeTrackingTypes = new ArrayList<>();

            if(ESPNFantasyApplication.IS_LIB_ENABLED_OMNITURE){
                activeTrackingTypes.add(EspnAnalyticsTrackingType.OMNITURE);
            }

            if(ESPNFantasyApplication.IS_LIB_ENABLED_LOCALYTICS){
                activeTrackingTypes.add(EspnAnalyticsTrackingType.LOCALYTICS);
            }
            if(ESPNFantasyApplication.IS_LIB_ENABLED_MELSALIX){
                activeTrackingTypes.add(EspnAnalyticsTrackingType.MELSALIX);
            }

            if(!activeTrackingTypes.isEmpty()) {
                mActiveAnalyticsTypes = activeTrackingTypes.toArray(new EspnAnalyticsTrackingType[activeTrackingTypes.size()]);
            }
        }

        return mActiveAnalyticsTypes;
    }

    /**
     * Same caching rule limited to LOCALYTICS: returns a one-element array, or null while that
     * flag is off.
     */
    public static EspnAnalyticsTrackingType[] getLocalyticsTrackingType() {
        if (mLocalyticsAnalyticsTypes == null) {
            List<EspnAnalyticsTrackingType> activeTrackingTypes = new ArrayList<>();
            if(ESPNFantasyApplication.IS_LIB_ENABLED_LOCALYTICS){
                activeTrackingTypes.add(EspnAnalyticsTrackingType.LOCALYTICS);
            }
            if(!activeTrackingTypes.isEmpty()) {
                mLocalyticsAnalyticsTypes = activeTrackingTypes.toArray(new EspnAnalyticsTrackingType[activeTrackingTypes.size()]);
            }
        }
        return mLocalyticsAnalyticsTypes;
    }

    /**
     * Flattens the JSON and fills SWID the same way as trackPage, then syncs custom dimensions
     * from the web values before sending. The OMNITURE copy is made after the first send, so it
     * already contains Referring App.
     */
    public static void trackEvent(String event, JSONObject pageInfo) {
        try {
            Map<String, String> fields = new HashMap<>();

            String key, value;
            Iterator<String> iter = pageInfo.keys();
            while (iter.hasNext()) {
                key = iter.next();
                if (!("PageName".equals(key)) && !("EventName".equals(key))) {
                    value = pageInfo.getString(key);
                    if (value != null) {
                        fields.put(key, value);
                    }
                }
            }
            if (fields.containsKey("SWID")) {
                String swid = fields.get("SWID");
                if (TextUtils.isEmpty(swid) || swid.equals("null")) {
                    fields.put("SWID", AnalyticsDataProvider.getInstance().getSwid());
                }
            }
            updateCustomDimensionsWithWebValues(fields);

            trackEvent(event, fields,getActiveTrackingTypesExceptOmniture());
            if(ESPNFantasyApplication.IS_LIB_ENABLED_OMNITURE){
                HashMap<String, String> clonedMap = new HashMap<>(fields);
                AnalyticsUtilsKt.addGlobalVariables(clonedMap);
                trackEvent(event, clonedMap, new EspnAnalyticsTrackingType[]{EspnAnalyticsTrackingType.OMNITURE});
            }

        } catch (JSONException ignore) {
        }
    }

    public static void trackEvent(String eventName, Map<String, String> params)
    {
       trackEvent(eventName, params, getActiveTrackingTypes());
    }

    /**
     * @param params
     *            Nullable
     */
    public static void trackEvent(String eventName, Map<String, String> params, EspnAnalyticsTrackingType[] trackingType) {
        // A null map is replaced by a fresh one so the referrer can be added; a non-null map is
        // changed in place and the caller sees the new entry.
        if(params == null){
            params = Maps.newMap();
        }
        String referrer = sReferringApp;
        params.put("Referring App", TextUtils.isEmpty(referrer) ? REFERRER_NOT_SET : referrer);
        EspnAnalytics.trackEvent(getApplication(), eventName, params, 0, trackingType);
    }

    /**
     * Builds a new 11-slot array and stores it in place of any earlier one, so slots 7 to 9
     * written from web events are lost until the next web event sets them again. Slots 3 and 10
     * are left null here.
     */
    public static void setLocalyticsCustomDimensions() {
        String[] customDimensions = new String[11];
        AnalyticsDataProvider dataProvider = AnalyticsDataProvider.getInstance();

        //For Locale.ENGLISH because the weekday should be in English regardless of the devices default locale, i.e. we want "Sunday" not "Domingo"
        customDimensions[0] = new SimpleDateFormat("EEEE", new Locale(Locale.ENGLISH.getLanguage(), Locale.US.getCountry())).format(new Date());

        String loginType = dataProvider.getLoginType();
        // "Logged Out" is used when the provider reports no login type.
        customDimensions[1] = TextUtils.isEmpty(loginType) ? "Logged Out" : loginType;
        customDimensions[2] = getEPlusEntitlementStatus();
        // "Yes" or "No" depending on whether notifications are enabled for the app.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(getApplication().getApplicationContext()).areNotificationsEnabled();
        customDimensions[4] = areNotificationsEnabled ? "Yes" : "No";
        customDimensions[5] = AnalyticsUtilsKt.getSubscriberType(AppSessionManager.getUserEntitlementManager());
        boolean isLoggedIn = dataProvider.isLoggedIn();
        customDimensions[6] = isLoggedIn ? "Yes" : "No";

        dataProvider.setCustomDimensions(customDimensions);

    }

    /**
     * Returns "" when there is no entitlement manager, "Not Entitled" when it reports an empty
     * status, and otherwise the status as given.
     */
    private static String getEPlusEntitlementStatus() {
        UserEntitlementManager userEntitlementManager = WatchFlavorUtils.INSTANCE.getBamComponent().getUserEntitlementManager();
        if(null != userEntitlementManager){
            String entitlementStatus = userEntitlementManager.getTrackingEntitlement();
            return TextUtils.isEmpty(entitlementStatus) ? "Not Entitled" : entitlementStatus;
        }
        return "";
    }

    /**
     * Does nothing unless LOCALYTICS is enabled. Slots 7, 8 and 9 hold league manager, fantasy
     * sport and plays fantasy, and each is overwritten only when the incoming value differs
     * ignoring case.
     */
    private static void updateCustomDimensionsWithWebValues(Map<String, String> fields) {
        if(ESPNFantasyApplication.IS_LIB_ENABLED_LOCALYTICS){
            boolean updateRequired = false;
            final AnalyticsDataProvider dataProvider = AnalyticsDataProvider.getInstance();

            String[] customDimensions = dataProvider.getCustomDimensions();
            // A missing array or one of the wrong length is rebuilt first so that slots 7 to 9 can
            // be indexed.
            if(customDimensions == null || customDimensions.length != 11) {
                setLocalyticsCustomDimensions();
                customDimensions = dataProvider.getCustomDimensions();
            }

            // equalsIgnoreCase(null) is false, so the first value that arrives always fills an
            // empty slot.
            if(fields.containsKey(META_LEAGUE_MANAGER) && !fields.get(META_LEAGUE_MANAGER).equalsIgnoreCase(customDimensions[7])) {
                customDimensions[7] = fields.get(META_LEAGUE_MANAGER);
                dataProvider.setLeagueManager(fields.get(META_LEAGUE_MANAGER));
                updateRequired = true;
            }

            // Example: slot 8 holds "football". An incoming "FOOTBALL" changes nothing, while
            // "baseball" sets slot 8 and the provider's current sport and marks an update.
            if (fields.containsKey(META_FANTASY_SPORT) && !fields.get(META_FANTASY_SPORT).equalsIgnoreCase(customDimensions[8])) {
                String currentSport = fields.get(META_FANTASY_SPORT);
                dataProvider.setCurrentSport(currentSport);
                customDimensions[8] = currentSport;
                updateRequired = true;
            }

            if (fields.containsKey(META_PLAYS_FANTASY) && !fields.get(META_PLAYS_FANTASY).equalsIgnoreCase(customDimensions[9])) {
                customDimensions[9] = fields.get(META_PLAYS_FANTASY);
                updateRequired = true;
            }

            // Pushes the provider data to the analytics library at most once per event, and only
            // when a slot changed.
            if (updateRequired) {
                dataProvider.setCustomDimensions(customDimensions);
                EspnAnalytics.updateData(getApplication().getApplicationContext(), dataProvider);
            }
        }

    }

    public static void setReferringApp(String referringApp) {
        sReferringApp = referringApp;
    }

    public static void clearReferringApp() {
        sReferringApp = null;
    }

    public static void trackAppLaunch(String pAppLaunchMechanism) {
        trackAppLaunch(pAppLaunchMechanism, null);
    }

    /**
     * Mechanism becomes "Deep-Link" whenever a referrer is set, overriding the value passed in. An
     * empty mechanism becomes "Unknown Mechanism", and an empty deeplink becomes "NA".
     */
    public static void trackAppLaunch(String pAppLaunchMechanism, String deeplink) {
        Map<String, String> data = Maps.newMap();
        String mechanism = TextUtils.isEmpty(pAppLaunchMechanism) ? "Unknown Mechanism" : pAppLaunchMechanism;
        data.put("Mechanism", !TextUtils.isEmpty(sReferringApp) ? "Deep-Link" : mechanism);
        data.put("Screen", TextUtils.isEmpty("") ? "Unknown Page" : "");
        data.put("Deeplink",TextUtils.isEmpty(deeplink) ? "NA" : deeplink);
        trackEvent("App Launch", data);
    }

    /**
     * A trial sign-in takes precedence over isLogin: with isTrialSignIn true, Action is "Trial";
     * otherwise it is "login" or "logout". Nav Method is stored as given, even null. Only
     * LOCALYTICS receives the event.
     */
    public static void trackSignIn(String pSignInMethod,String pSignInNavMethod, boolean isTrialSignIn,boolean isLogin) {
        Map<String, String> data = Maps.newMap();
        data.put("Method", TextUtils.isEmpty(pSignInMethod) ? "Unknown Method" : pSignInMethod);
        data.put("Action", isTrialSignIn?"Trial":(isLogin?"login":"logout"));
        data.put("Registration Status", AnalyticsDataProvider.getInstance() !=null && AnalyticsDataProvider.getInstance().isLoggedIn() ?"Logged In":"Logged Out");
        data.put("Nav Method", pSignInNavMethod);
        trackEvent("Sign-In", data,new EspnAnalyticsTrackingType[]{EspnAnalyticsTrackingType.LOCALYTICS});
    }

    public static void trackAppError(String pErrorMessage) {
        Map<String, String> data = Maps.newMap();
        // An empty message is replaced so the Error field is never blank.
        data.put("Error", TextUtils.isEmpty(pErrorMessage) ? "Unknown Error Message" : pErrorMessage);
        trackEvent("App Error", data);
    }

    public static void trackException(Throwable e) {
        Map<String, String> data = Maps.newMap();
        // Only the simple class name is sent, for example "IOException" for java.io.IOException;
        // the message and stack trace are not.
        data.put("Exception", e.getClass().getSimpleName());
        trackEvent("Exception", data);
    }

    public static void trackOnPause(Context context) {
        EspnAnalytics.onPause(context, getActiveTrackingTypes());
    }

    public static void trackOnResume(Context context) {
        // Records the resumed context on the provider before the active trackers are told about
        // the resume.
        AnalyticsDataProvider.getInstance().setResumedActivity(context);
        EspnAnalytics.onResume(context, getActiveTrackingTypes());
    }

    public static void trackSessionSummary(SessionTrackingSummary sessionTrackingSummary){
        Context applicationContext = getApplication().getApplicationContext();
        // The event name comes from a string resource, and the event goes to all active types.
        trackEvent(applicationContext.getString(R.string.analytics_app_summary_name), sessionTrackingSummary.getSummaryMap());
    }

    public static void trackArticleSummary(ArticleTrackingSummary articleTrackingSummary){
        trackEvent("Article Summary",articleTrackingSummary.getSummaryMap());
    }

    public static void trackVideoSummary(VideoTrackingSummary videoTrackingSummary) {
        trackEvent("Video Summary", videoTrackingSummary.getSummaryMap());
    }

    /**
     * Every library call goes through the application singleton, so none of them work before it
     * exists.
     */
    private static ESPNFantasyApplication getApplication() {
        return ESPNFantasyApplication.getSingleton();
    }

    public static String getReferringApp() {
        // Falls back to "No Referring App", unlike the "Not Set" written into payloads.
        return !TextUtils.isEmpty(sReferringApp) ? sReferringApp : "No Referring App";
    }
}
