/*
 * Supplies the app-wide objects for the purchase and playback graph. The constructor builds one
 * CookieManager and one OkHttpClient whose cookie jar wraps it, so the client and anyone injecting
 * the cookie manager share a cookie store. The SDK session is bootstrapped once against the
 * production environment with account, subscription and purchase plugins. The entitlement manager
 * built on that session is subscribed to the session's state stream before it is returned. The
 * remaining providers read entitlement and subscription values from the app's default shared
 * preferences on every request, falling back to an empty string or false.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.jalnovo.sdk.Session;
import com.jalnovo.sdk.account.rx.AccountPlugin;
import com.fentatia.sdk4.android.SdkSession;
import com.fentatia.sdk4.configuration.Environment;
import com.fentatia.sdk4.purchase.calvetra.CalvetraPurchasePlugin;
import com.fentatia.sdk4.purchase.calvetra.CalvetraPurchasePluginExtra;
import com.fentatia.sdk4.subscription.SubscriptionPlugin;
import com.solrotix.fantasy.inapppurchase.BamSessionStateObserver;
import com.solrotix.fantasy.inapppurchase.ConfigManagerProvider;
import com.solrotix.fantasy.inapppurchase.PaywallManager;
import com.solrotix.fantasy.inapppurchase.TranslationManager;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.fantasy.media.dss.espn.VideoPlaybackPositionManager;
import com.google.gson.Gson;

import dagger.Provides;

import java.net.CookieManager;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

@dagger.Module
public class BamApplicationModule {
    public static final String ENTITLEMENT_CACHE_NAME = "entitlementsCache";
    public static final String HAS_SUBSCRIPTIONS_NAME = "hasSubscriptions";
    public static final String HAS_ACTIVE_SUBSCRIPTIONS_NAME = "hasActiveSubscriptions";
    public static final String ENTITLEMENTS_STRING_NAME = "entitlementsString";
    public static final String ACTIVE_PROVIDERS_STRING_NAME = "activeProvidersString";
    public static final String ENTITLEMENT_TRACKING_STRING_NAME = "entitlementTrackingString";
    public static final String OOM_ENTITLEMENT_STRING_NAME = "oomEntitlementsString";
    public static final int BAM_SDK_ENV_PROD = 0;
    public static final int BAM_SDK_ENV_QA = 1;
    private final String sharedPrefsName = "playbackPositionManagerPrefs";
    /**
     * Set once by the constructor and read by the session bootstrap, the preferences provider and
     * the context provider, so it must be non-null before any of them run.
     */
    Application application;
    private CookieManager cookieManager;
    private OkHttpClient client;
    /**
     * Serves only as the qualifier on the SharedPreferences binding; the provider below returns
     * the default preferences file, not a file with this name.
     */
    public static final String DSS_SHARED_PREFS_NAME = "playbackPositionManagerPrefs";
    private final String API_KEY_PROD = "YOUR_BAM_SDK_API_KEY_PROD";
    private final String API_KEY_QA = "YOUR_BAM_SDK_API_KEY_QA";

    /**
     * Building the client here ties it to this exact cookieManager: JavaNetCookieJar stores
     * response cookies in it and adds them to later requests.
     */
    public BamApplicationModule(Application application) {
        this.application = application;

        cookieManager = new CookieManager();
        client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .build();
    }

    @Provides
    @Singleton
    UserEntitlementManager getUserEntitlementManager(Session bamSdkSession) {
        // Subscribing before returning means the manager sees session state changes from its first
        // use onward; the session comes from the singleton binding, so both share one session.
        UserEntitlementManager userEntitlementManager = new UserEntitlementManager(bamSdkSession, new BamTempAccessCache());
        setupSdkSessionObserver(bamSdkSession, userEntitlementManager);
        return userEntitlementManager;
    }

    /**
     * Protected, so a subclass can change how the observer is attached; both arguments are marked
     * non-null.
     */
    protected void setupSdkSessionObserver(@NonNull Session sdkSession, @NonNull UserEntitlementManager userEntitlementManager) {
        sdkSession.watchSessionState(). subscribe(new BamSessionStateObserver(userEntitlementManager));
    }

    @Provides
    @Singleton
    Session getBamSdkSession() {
        Environment bamEnvironment = Environment.PROD;
        String bamBamApiKey = API_KEY_PROD;
        // Debug logging stays off and network security stays enabled; the purchase plugin's
        // context comes from a direct call to provideApplicationContext, not from the graph.
        return SdkSession.bootstrapper(application)
                .plugin(AccountPlugin.class)
                .plugin(SubscriptionPlugin.class)
                .plugin(CalvetraPurchasePlugin.class, new CalvetraPurchasePluginExtra(provideApplicationContext()))
                .debugEnabled(false)
                .disableNetworkSecurity(false)
                .apiKey(bamBamApiKey)
                .environment(bamEnvironment)
                .bootstrap();
    }

    @Provides
    @Singleton
    Gson providesGson() {
        return new Gson();
    }

    /**
     * Every preference-backed provider below takes this binding, so all of them read the same
     * default preferences file of the application.
     */
    @Provides
    @Named(DSS_SHARED_PREFS_NAME)
    @Singleton
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * Returns the constructor's instance rather than a new one, so it stays the same store that
     * the client's cookie jar writes to.
     */
    @Provides
    @Singleton
    CookieManager providesCookieManager() {
        return cookieManager;
    }

    @Provides
    @Singleton
    OkHttpClient providesHttpClient() {
        return client;
    }

    /**
     * Static and unscoped: each request calls getInstance again, so whatever instance UserManager
     * holds at that moment is injected.
     */
    @Provides
    static UserManager provideUserManager() {
        return UserManager.getInstance();
    }

    /**
     * Unscoped, so the paywall manager is looked up from ConfigManagerProvider on each request; a
     * null result makes the factory throw.
     */
    @Provides
    public PaywallManager providePaywallManager() {
        return ConfigManagerProvider.getInstance().getPaywallManager();
    }

    @Provides
    static TranslationManager provideTranslationManager() {
        return ConfigManagerProvider.getInstance().getTranslationManager();
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application.getApplicationContext();
    }

    @Provides
    static Resources provideResources(Context context) {
        return context.getResources();
    }

    @Provides
    @Singleton
    VideoPlaybackPositionManager provideVideoPlaybackPositionManager(@Named(DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs, Gson gson) {
        return new VideoPlaybackPositionManager(sharedPrefs, gson);
    }

    /**
     * Unscoped, so each injection rereads the stored value; a missing key yields the empty string.
     */
    @Provides
    @Named(BamApplicationModule.OOM_ENTITLEMENT_STRING_NAME)
    public String provideOomEntitlementString(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getString("oomEntitlementString", "");
    }

    @Provides
    @Named(BamApplicationModule.ENTITLEMENT_TRACKING_STRING_NAME)
    public String provideEntitlementTrackingString(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getString(BamApplicationModule.ENTITLEMENT_TRACKING_STRING_NAME, "");
    }

    @Provides
    @Named(BamApplicationModule.ENTITLEMENT_CACHE_NAME)
    public String provideEntitlementsCache(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getString("entitlementCache", "");
    }

    @Provides
    @Named(BamApplicationModule.ENTITLEMENTS_STRING_NAME)
    public String provideEntitlementsString(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getString(BamApplicationModule.ENTITLEMENTS_STRING_NAME, "");
    }

    @Provides
    @Named(BamApplicationModule.ACTIVE_PROVIDERS_STRING_NAME)
    public String provideActiveProvidersString(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getString(BamApplicationModule.ACTIVE_PROVIDERS_STRING_NAME, "");
    }

    /**
     * A missing key yields false; like the string providers, this value is reread on each request.
     */
    @Provides
    @Named(BamApplicationModule.HAS_SUBSCRIPTIONS_NAME)
    public boolean provideHasSubscription(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getBoolean(BamApplicationModule.HAS_SUBSCRIPTIONS_NAME, false);
    }

    @Provides
    @Named(BamApplicationModule.HAS_ACTIVE_SUBSCRIPTIONS_NAME)
    public boolean provideHasActiveSubscription(@Named(BamApplicationModule.DSS_SHARED_PREFS_NAME) SharedPreferences sharedPrefs) {
        return sharedPrefs.getBoolean(BamApplicationModule.HAS_ACTIVE_SUBSCRIPTIONS_NAME, false);
    }
}
