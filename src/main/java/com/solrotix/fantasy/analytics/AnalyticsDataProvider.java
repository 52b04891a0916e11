package com.solrotix.fantasy.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import com.solrotix.analytics.AnalyticsInitializationDataProvider;
import com.solrotix.analytics.EspnAnalytics;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.ESPNFantasyApplication;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.fantasy.util.AppSessionManager;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The older app's analytics data: what the analytics layer ({@link EspnAnalytics}) and the app's
 * analytics facades read about the user, the device and the screen shown. Values are read from the
 * app's state when asked (the user manager, the entitlement manager, the TV provider sign-in of the
 * watch manager, the application's statics and the device); the screen, sport, league manager,
 * sign-in navigation and custom dimensions are what the app last set here.
 */
public class AnalyticsDataProvider implements AnalyticsInitializationDataProvider {

    private static final String YES = "Yes";
    private static final String NO = "No";
    private static final String NOT_APPLICABLE = "Not Applicable";

    private static AnalyticsDataProvider sInstance;

    private volatile String[] mCustomDimensions;
    private volatile String mCurrentSport;
    private volatile String mLeagueManager;
    private volatile String mCurrentSectionApp;
    private volatile String mSignInNavMethod;
    private volatile WeakReference<Activity> mResumedActivity;

    private AnalyticsDataProvider() {
    }

    public static synchronized AnalyticsDataProvider getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsDataProvider();
        }
        return sInstance;
    }

    private static Context getContext() {
        return ESPNFantasyApplication.getSingleton().getApplicationContext();
    }

    private static EspnUserManager getUserManager() {
        return EspnUserManager.getInstance(getContext());
    }

    private static UserEntitlementManager getEntitlementManager() {
        return AppSessionManager.getUserEntitlementManager();
    }

    // The screen, sport and league values that the web app reports

    public String getCurrentSectionApp() {
        return mCurrentSectionApp;
    }

    public void setCurrentSectionApp(String currentSectionApp) {
        mCurrentSectionApp = currentSectionApp;
    }

    public String getCurrentSport() {
        return mCurrentSport;
    }

    public void setCurrentSport(String currentSport) {
        mCurrentSport = currentSport;
    }

    public String getLeagueManager() {
        return mLeagueManager;
    }

    public void setLeagueManager(String leagueManager) {
        mLeagueManager = leagueManager;
    }

    /**
     * Where the user started the sign-in from ("Direct", "Paywall" ...); null until one is set.
     */
    public String getSignInNavMethod() {
        return mSignInNavMethod;
    }

    public void setSignInNavMethod(String signInNavMethod) {
        mSignInNavMethod = signInNavMethod;
    }

    @Override
    public void setCustomDimensions(String[] customDimensions) {
        mCustomDimensions = customDimensions;
    }

    @Override
    public String[] getCustomDimensions() {
        return mCustomDimensions;
    }

    // The user

    @Override
    public boolean isLoggedIn() {
        EspnUserManager userManager = getUserManager();
        return userManager != null && userManager.isLoggedIn();
    }

    @Override
    public boolean isPremiumUser() {
        return ESPNFantasyApplication.getSingleton().isPremiumUser();
    }

    @Override
    public String getSwid() {
        EspnUserManager userManager = getUserManager();
        return userManager == null ? null : userManager.getEspnCredentialSwid();
    }

    /**
     * The registration type of a signed-in user; null when signed out, which the analytics report as
     * "Logged Out".
     */
    @Override
    public String getLoginType() {
        return isLoggedIn() ? UserManager.getInstance().getRegistrationType() : null;
    }

    @Override
    public String getAuthenticationStatus() {
        return getTVEAuthenticationStatus();
    }

    @Override
    public String getTVEAuthenticationStatus() {
        return WatchEspnManager.getInstance().isLoggedIn() ? "Authenticated" : "Not Authenticated";
    }

    @Override
    public String getTVEEntitlementStatus() {
        return WatchEspnManager.getInstance().isLoggedIn() ? "Entitled" : "Not Entitled";
    }

    /**
     * The entitlement that the purchase layer tracks, "Not Entitled" without one.
     */
    @Override
    public String getOOMEntitlementStatus() {
        UserEntitlementManager entitlementManager = getEntitlementManager();
        String entitlement = entitlementManager == null ? null : entitlementManager.getTrackingEntitlement();
        return TextUtils.isEmpty(entitlement) ? "Not Entitled" : entitlement;
    }

    @Override
    public String getEPlusEntitlementStatus() {
        UserEntitlementManager entitlementManager = getEntitlementManager();
        return entitlementManager != null && entitlementManager.hasESPNPlus() ? "Entitled" : "Not Entitled";
    }

    /**
     * A temporary access grant is the purchase layer's trial.
     */
    @Override
    public String getFreeTrialStatus() {
        UserEntitlementManager entitlementManager = getEntitlementManager();
        return entitlementManager != null && entitlementManager.hasTempAccess() ? YES : NO;
    }

    /**
     * The fantasy teams count that the web app reports with its video analytics data; the app keeps no
     * other favourites.
     */
    @Override
    public int getFavoriteTeamTotal() {
        String teams = AnalyticsFacade.getVideoAnalyticsData().get(AnalyticsFacade.META_FANTASY_TEAMS);
        try {
            return TextUtils.isEmpty(teams) ? 0 : Math.max(0, Integer.parseInt(teams.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The app follows no podcasts.
     */
    @Override
    public int getFavoritePodcastTotal() {
        return 0;
    }

    /**
     * The app follows no leagues apart from the user's fantasy teams.
     */
    @Override
    public int getFavoriteLeagueTotal() {
        return 0;
    }

    @Override
    public int getTotalFavorites() {
        return getFavoriteTeamTotal() + getFavoritePodcastTotal() + getFavoriteLeagueTotal();
    }

    @Override
    public boolean hasFavorites() {
        return getTotalFavorites() > 0;
    }

    /**
     * Alerts are the app's notifications: on while the user allows them.
     */
    @Override
    public boolean hasAlertPrefs() {
        return NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    }

    /**
     * This is the fantasy app: whoever it reports on uses it (the application reports "Fantasy App
     * User" as true with its video data too).
     */
    @Override
    public boolean isFantasyAppUser() {
        return true;
    }

    /**
     * "Plays Fantasy" as the web app last reported it (custom dimension 9).
     */
    @Override
    public boolean doesUserPlayFantasy() {
        String[] dimensions = mCustomDimensions;
        String playsFantasy = dimensions != null && dimensions.length > 9 ? dimensions[9] : null;
        return YES.equalsIgnoreCase(playsFantasy) || Boolean.parseBoolean(playsFantasy);
    }

    @Override
    public String getVisitorId() {
        return ESPNFantasyApplication.VISITOR_ID;
    }

    @Override
    public String getGoogleAdvertisingID() {
        return ESPNFantasyApplication.getSingleton().getGoogleAdvertisingID();
    }

    // The app's analytics configuration (from its string resources)

    @Override
    public String getOmnitureChannel() {
        return ESPNFantasyApplication.OMNITURE_CHANNEL;
    }

    @Override
    public String getOmnitureAppName() {
        return ESPNFantasyApplication.OMNITURE_APP_NAME;
    }

    @Override
    public String getMelsaLixSiteId() {
        return ESPNFantasyApplication.MELSALIX_SITE_ID;
    }

    /**
     * The app has one Nielsen configuration, used for audio and static content alike.
     */
    @Override
    public String getNielsenAudioAppId() {
        return ESPNFantasyApplication.NIELSEN_APP_ID;
    }

    @Override
    public String getNielsenStaticAppId() {
        return ESPNFantasyApplication.NIELSEN_APP_ID;
    }

    @Override
    public String getNielsenAudioSFCode() {
        return ESPNFantasyApplication.NIELSEN_SFCODE;
    }

    @Override
    public String getNielsenStaticSFCode() {
        return ESPNFantasyApplication.NIELSEN_SFCODE;
    }

    @Override
    public String getNielsenStaticVcId() {
        return ESPNFantasyApplication.NIELSEN_VCID;
    }

    /**
     * The site is the app's package.
     */
    @Override
    public String getSite() {
        return getContext().getPackageName();
    }

    /**
     * Whether the app's server configuration is fetched over HTTPS.
     */
    @Override
    public boolean isHttpsEnabled() {
        String bootstrapUrl = ESPNFantasyApplication.BOOTSTRAP_URL;
        return bootstrapUrl != null && bootstrapUrl.toLowerCase(Locale.US).startsWith("https");
    }

    @Override
    public boolean isLoggingEnabled() {
        return EspnAnalytics.isDebug();
    }

    @Override
    public String getTestingKey() {
        return ESPNFantasyApplication.getSingleton().getVideoGuidOverride();
    }

    // The device and the session

    @Override
    public boolean isLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The kind of network the device is on: "WiFi", "Cellular", "Other" or "No Connection".
     */
    @Override
    public String getNetworkBucket() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "No Connection";
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "WiFi";
            case ConnectivityManager.TYPE_MOBILE:
                return "Cellular";
            default:
                return "Other";
        }
    }

    /**
     * How the given screen was opened, as the application reports app launches: from a push
     * notification, from the recent apps or directly.
     */
    @Override
    public String getLaunchMechanism(Context context) {
        if (ESPNFantasyApplication.ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION != null) {
            return "Push Notification";
        }
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                return "Recents";
            }
        }
        return "Direct";
    }

    /**
     * The device's language and country, for example "en-us".
     */
    @Override
    public String getCurrentEdition() {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String language = locale.getLanguage().toLowerCase(Locale.US);
        return TextUtils.isEmpty(country) ? language : language + "-" + country.toLowerCase(Locale.US);
    }

    /**
     * The device's language by name, for example "English".
     */
    @Override
    public String getCurrentLanguage() {
        return Locale.getDefault().getDisplayLanguage();
    }

    @Override
    public int getPerformanceYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The device's animator duration scale, which the user lowers to speed animations up.
     */
    @Override
    public String getPerformanceAnimationScore() {
        return String.valueOf(Settings.Global.getFloat(getContext().getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f));
    }

    /**
     * The app plays no previews, so there is no preview time.
     */
    @Override
    public String getTimeRemainingPercentage() {
        return NOT_APPLICABLE;
    }

    /**
     * The app's player starts every video by the user's tap: its video requests ask for no autoplay
     * ({@link ESPNFantasyApplication#getClientVideoUrlParamConfig}), and the app has no autoplay option.
     */
    @Override
    public String getAutoplaySetting() {
        return "Never Autoplay";
    }

    /**
     * The web app's league manager and sport, when known.
     */
    @Override
    public List<String> getExtraCustomDimensions() {
        List<String> dimensions = new ArrayList<>();
        if (!TextUtils.isEmpty(mLeagueManager)) {
            dimensions.add("League Manager : " + mLeagueManager);
        }
        if (!TextUtils.isEmpty(mCurrentSport)) {
            dimensions.add("Fantasy Sport : " + mCurrentSport);
        }
        return dimensions;
    }

    @Override
    public boolean isChromecasting() {
        EspnVideoCastManager castManager = EspnVideoCastManager.getEspnVideoCastManager();
        return castManager != null && castManager.isDeviceConnected();
    }

    /**
     * Whether the screen last resumed is shown in multi-window mode.
     */
    @Override
    public boolean isInSplitScreen() {
        Activity activity = mResumedActivity == null ? null : mResumedActivity.get();
        return activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    /**
     * Keeps the screen that was resumed last (weakly), for {@link #isInSplitScreen()}.
     */
    public void setResumedActivity(Context context) {
        mResumedActivity = context instanceof Activity ? new WeakReference<>((Activity) context) : null;
    }
}
