/*
 * Sets up process-wide state when the application process starts and then hands it to the rest of
 * the app through static fields and getters. onCreate resolves a device id, seeds registration
 * preferences, and reads optional analytics keys from string resources. It then runs the init
 * steps in a fixed order: crash reporting, advertising id, analytics, session tracking, image
 * cache, network, user agent and translations. Session start and end events from AppSessionManager
 * drive launch tracking, summaries, cookie setup and ad id refresh, while activity lifecycle
 * callbacks feed AppSessionManager and analytics. As the MediaAnalyticsProvider for the video
 * player, it builds video URL parameters and analytics maps from the same shared static state.
 */
package com.solrotix.fantasy;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.request.target.ViewTarget;
import com.comscore.analytics.comScore;
import com.crashlytics.android.Crashlytics;
import com.solrotix.analytics.EspnAnalytics;
import com.solrotix.android.media.interfaces.MediaAnalyticsProvider;
import com.solrotix.android.media.listener.InitializeWatchSdkListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.VideoUrlParamConfig;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.android.media.utils.MediaTranslationDictionary;
import com.solrotix.data.EspnDataModule;
import com.solrotix.fantasy.analytics.AnalyticsDataProvider;
import com.solrotix.fantasy.analytics.AnalyticsFacade;
import com.solrotix.fantasy.analytics.media.HBMediaSessionDispatcher;
import com.solrotix.fantasy.analytics.summary.SummaryFacade;
import com.solrotix.fantasy.inapppurchase.UserEntitlementManager;
import com.solrotix.fantasy.inapppurchase.UserManager;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.MediaSummaryDispatcher;
import com.solrotix.fantasy.network.NetworkFacade;
import com.solrotix.fantasy.util.AppSessionManager;
import com.solrotix.fantasy.util.OnboardingListener;
import com.solrotix.fantasy.util.UserManagerUtilsKt;
import com.solrotix.fantasy.view.MainWebView;
import com.solrotix.imagecache.EspnImageCacheManager;
import com.solrotix.network.ClientBuildConfig;
import com.solrotix.network.Localization;
import com.solrotix.onboarding.espnonboarding.EspnCookieManager;
import com.solrotix.onboarding.espnonboarding.EspnOnboarding;
import com.solrotix.onboarding.espnonboarding.EspnUserManager;
import com.solrotix.onboarding.espnonboarding.UnidListener;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.utilities.SharedPreferenceHelper;
import com.solrotix.utilities.volley.EspnRequestManager;
import com.solrotix.vod.analytics.MediaAnalyticsDispatcher;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ESPNFantasyApplication extends MultiDexApplication implements MediaAnalyticsProvider {
	private static final String TAG = ESPNFantasyApplication.class.getSimpleName();

    /**
     * Set at the start of onCreate, so getSingleton returns null before that; the static
     * watchSdkInitializer and the video helpers below dereference it and must only run after
     * onCreate.
     */
    private static ESPNFantasyApplication sSingleton;
    /**
     * Starts as true, so until the background ad id lookup succeeds, or if it fails, the app
     * treats ad tracking as limited and mGoogleAdId stays null.
     */
    private static boolean mLimitedAdTrackingEnabled = true;
    public static boolean IS_PLAY_SERVICES_ENABLED;
    public static final int COM_SCORE_AUTO_UPDATE_INTERVAL = 60;
    /**
     * Written from the background thread in updateAdvertiserId; null while tracking is limited or
     * before the first lookup completes.
     */
    private static String mGoogleAdId;
    /**
     * Filled in onCreate from optional string resources through getStringValue; a value is null
     * when that resource does not exist in the package.
     */
    public static String OMNITURE_APP_NAME;
    public static String OMNITURE_CHANNEL;
    public static String LOCALYTICS_KEY;
    public static String MELSALIX_SITE_ID;
    public static String NIELSEN_APP_ID;
    public static String NIELSEN_VCID;
    public static String NIELSEN_SFCODE;

    public static boolean IS_LIB_ENABLED_LOCALYTICS;
    public static boolean IS_LIB_ENABLED_OMNITURE;
    public static boolean IS_LIB_ENABLED_MELSALIX;
    public static boolean IS_GOOGLE_DTC_SSAI_ENABLED;

    /**
     * Holds a pending push deep link; the session-start observer reports it once as a push launch
     * and then resets it to null, so later sessions fall back to Recents or Direct.
     */
    public static String ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION;

    /**
     * Set asynchronously by the task that initAppMetadata posts to the main looper, so it is null
     * until that task runs and an empty string if reading the user agent threw.
     */
    public static String USER_AGENT_ANDROID;

    public static final String BROADCAST_PAYLOAD = "payload";

    public static final String NOTIFICATION_DEEPLINK = "notificationDeepLink";

    private static String mStartupNotificationDeepLink;

    private static String mStartupURLDeepLink;

    private static MainWebView mMainWebView;

    private static NetworkFacade networkFacade;

    private static String videoGuidOverride;

    // Nielsen external configuration
    private static final String NIELSEN_URL_OPT_IN = "nielsenappsdk://0";
    /**
     * Sent to EspnAnalytics.setNielsenOptOut by updateAdvertiserId: the OPT_OUT value when ad
     * tracking is limited, the OPT_IN value otherwise.
     */
    private static final String NIELSEN_URL_OPT_OUT = "nielsenappsdk://1";


    /**
     * Instance fields; placement is copied into getAnalyticsDataMap, while getPlayLocation and the
     * map's PlayLocation come from other sources, not from playLocation.
     */
    public String playLocation = "Not Available";
    public String placement = "Not Applicable";

    /**
     * The Android id, read in onCreate; it feeds the viAppId cookie and the watch SDK
     * initialization.
     */
    public static String VISITOR_ID;

    /**
     * Also saved under device_id in the gcm_prefs preferences once onCreate has resolved it.
     */
    public static String DEVICE_ID;

    public static String BOOTSTRAP_URL;

    public static String DTC_CONFIG;

    /**
     * Set to true at the end of initAnalytics whichever libraries were enabled;
     * isAnalyticsInitialized reports it.
     */
    public static boolean IS_ANALYTICS_ENABLED;

    public static final String LOCALYTICS_APP_KEY = "ll_app_key";

    public static final String ESPN_PLUS_ENTITLEMENT = "ESPN_PLUS";

    public static void setPlayServicesEnabled(boolean status) {
        IS_PLAY_SERVICES_ENABLED = status;
    }

    public static void setAnalyticsTrackLaunchFromPushNotification(String deepLink) {
        ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION = deepLink;
    }

    public static String getStartupNotificationDeepLink() {
        return mStartupNotificationDeepLink;
    }

    public static void setStartupNotificationDeepLink(String deepLink) {
        mStartupNotificationDeepLink = deepLink;
    }

    public static String getStartupURLDeepLink() {
        return mStartupURLDeepLink;
    }

    public static void setStartupURLDeepLink(String deepLink) {
        mStartupURLDeepLink = deepLink;
    }

    public static MainWebView getMainWebview() {
        return mMainWebView;
    }

    public static void setMainWebview(MainWebView webview) {
        mMainWebView = webview;
    }

    /**
     * Compares the manufacturer ignoring case but the model case-sensitively: the model must equal
     * the full literal or begin with the two-letter prefix.
     */
    public static boolean isDeviceTypeKindle() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon") && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keep a singleton reference to the Application
        sSingleton = this;
        Resources res = getResources();
        // This setting is static and covers every WebView in the process, so it is applied before
        // any web view is created.
        WebView.setWebContentsDebuggingEnabled(false);
        BOOTSTRAP_URL = getString(R.string.bootstrap_url);
        DTC_CONFIG = getString(R.string.paywallConfigUrl);
        // Device id: telephony id if permitted, then serial, then Android id
        TelephonyManager deviceInfo = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony id is read only when READ_PHONE_STATE is granted; otherwise DEVICE_ID
        // stays null here and the fallbacks below take over.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            DEVICE_ID = deviceInfo.getDeviceId();
        }
        if (DEVICE_ID == null) {
            DEVICE_ID = Build.SERIAL;
        }
        if (DEVICE_ID == null) {
            DEVICE_ID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Stores whichever of the three sources produced the id, so other code can read it back
        // from preferences.
        SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.gcm_prefs", "device_id", DEVICE_ID);

        //Fall back to string resources for ONE ID client_id and css_override if they are not stored yet
        if (SharedPreferenceHelper.getValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "css_override", null) == null) {
            SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "css_override", getString(R.string.css_override));
        }

        // Same pattern as css_override: a stored client_id is kept, so the resource value only
        // seeds a store that has none.
        if (SharedPreferenceHelper.getValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "client_id", null) == null) {
            SharedPreferenceHelper.putValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "client_id", getString(R.string.CLIENT_ID));
        }

        // getStringValue returns null for a missing resource, which the IS_LIB_ENABLED flags below
        // depend on.
        OMNITURE_APP_NAME = getStringValue("omniture_app_name");
        OMNITURE_CHANNEL = getStringValue("omniture_channel");
        LOCALYTICS_KEY = getStringValue("localytics_key");
        MELSALIX_SITE_ID = getStringValue("melsalix_site_id");
	    NIELSEN_APP_ID = getStringValue("nielsen_static_appId");
		NIELSEN_VCID = getStringValue("nielsen_static_vcid");
		NIELSEN_SFCODE = getStringValue("nielsen_static_sfcode");
        // VISITOR_ID always uses the Android id, whichever source DEVICE_ID came from.
        VISITOR_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // A library counts as enabled only because its key resource exists; a present but empty
        // string still enables it.
        IS_LIB_ENABLED_LOCALYTICS = LOCALYTICS_KEY != null;
        IS_LIB_ENABLED_OMNITURE = OMNITURE_CHANNEL != null;
        IS_LIB_ENABLED_MELSALIX = MELSALIX_SITE_ID != null;

        // Order matters: the enable flags above must be set before initAnalytics reads them, and
        // Crashlytics is set up before updateAdvertiserId's thread may log an exception to it.
        initCrashlytics();
        //Read the advertising ID and whether ad tracking is limited
        updateAdvertiserId();
        // Add the lifecycle methods that we are tracking in analytics
        initAnalytics();
        initSessionManager();
        initImageCache();
        initNetworkFacade(getApplicationContext());
        initAppMetadata();
        initTranslations();

        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            EspnFantasyNotificationChannelsKt.initializeAllNotificationChannels(getApplicationContext());
        }

        EspnAnalytics.setDebug(false);
        EspnOnboarding.initialize(this, "onboarding", false, OnboardingListener.getInstance());
        ViewTarget.setTagId(R.id.glide_tag);
        // getInstance can return null here; in that case no unid request is made and this method
        // sets no unid on EspnDataModule.
        if (EspnOnboarding.getInstance() != null) {
            // Requests a unid with "0" as the argument; on success the returned value is stored,
            // and on error the data module is given "0", so either callback leaves it with a
            // value.
            EspnOnboarding.getInstance().updateUnid("0", new UnidListener() {
                @Override
                public void onUnidRetrieved(String s) {
                    EspnDataModule.getInstance().setUnid(ESPNFantasyApplication.getSingleton(), s);
                }

                @Override
                public void onError() {
                    EspnDataModule.getInstance().setUnid(ESPNFantasyApplication.getSingleton(),"0");
                }
            });
        }
    }

    private void initTranslations() {
        // Registers one key for the media player's next-video footer label;
        // MediaTranslationDictionary.init receives the whole map at once.
        HashMap<String, Object> translations = new HashMap<>();

        String footerVideo = "video.nextvideo";
        String footerValue = new String("NEXT VIDEO");
        translations.put(footerVideo, footerValue);

        MediaTranslationDictionary.init(translations);

    }

    // Read the default WebView user agent on the main thread and keep it for later use
    private void initAppMetadata() {
        // Posting to the main looper runs the lookup on the UI thread, which WebView requires;
        // since onCreate itself runs on the main thread, the task runs only after onCreate
        // returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // getDefaultUserAgent exists from API 17; older versions build a throwaway
                    // WebView just to read its user agent string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        USER_AGENT_ANDROID = WebSettings.getDefaultUserAgent(ESPNFantasyApplication.this);
                    } else {
                        USER_AGENT_ANDROID = new WebView(ESPNFantasyApplication.this).getSettings().getUserAgentString();
                    }
                } catch (AndroidRuntimeException | UnsupportedOperationException e) {
                    // On failure an empty string is stored instead of null, and the exception is
                    // logged rather than crashing startup.
                    USER_AGENT_ANDROID = "";
                    CrashlyticsHelper.logException(e);
                }
            }
        });
    }

    private void initCrashlytics(){
        //Crashlytics setup, enabled by the third party trigger preference
        if (SharedPreferenceHelper.getValueSharedPrefs(getApplicationContext(), "com.solrotix.framework.third_party_triggers", "useCrashlytics", true)) {
            Log.d(TAG, "crashlytics enabled");
            Fabric.with(this, new Crashlytics());
            // The user identifier is attached only if the user is already logged in at startup;
            // later logins do not set it here.
            if (EspnUserManager.getInstance(getApplicationContext()).isLoggedIn()) {
                Crashlytics.setUserIdentifier(EspnUserManager.getInstance(getApplicationContext()).getEspnCredentialSwid());
            }
        } else {
            Log.d(TAG, "crashlytics disabled");
        }
    }

    private void initAnalytics() {
        if(IS_LIB_ENABLED_LOCALYTICS) {
            //Localytics AppKey
            String localyticsAppKey = LOCALYTICS_KEY;
            LogHelper.d("localytics", localyticsAppKey);
            Localytics.setOption(LOCALYTICS_APP_KEY, localyticsAppKey);
            // Localytics follows activities through its own lifecycle callbacks, so they must be
            // registered before the first activity starts.
            registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));
            LogHelper.d("localytics", "Life cycle method registered:  registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this, localyticsAppKey))");
            // Enable Localytics push notifications
            Localytics.setNotificationsDisabled(false);
        }
        boolean enableOmniture = IS_LIB_ENABLED_OMNITURE;
        //Start ComScore
        comScore.setAppContext(this);
        // comScore is started whether or not Localytics or Omniture is enabled.
        comScore.enableAutoUpdate(COM_SCORE_AUTO_UPDATE_INTERVAL, false);
        // Session and per-activity hooks are registered only when Localytics or Omniture is
        // enabled; with neither, the comScore foreground and background calls below are never
        // made.
        if (IS_LIB_ENABLED_LOCALYTICS || enableOmniture) {
            // Add the event tracking for post call lifecycle methods to EspnAnalytics
            EspnAnalytics.initializeAnalytics(getApplicationContext(), AnalyticsDataProvider.getInstance());

            //Add the event tracking for session-post call lifecycle method to EspnAnalytics
            AppSessionManager.registerAppSessionObserver(new AppSessionManager.AppSessionObserver() {
                @Override
                public void onSessionStarted(AppSessionManager.AppSession appSession, Context context) {

                    // Launch tracking needs the activity's intent, so a session start with a
                    // non-Activity context is skipped entirely, including the summary timer and
                    // the ad id refresh.
                    if (!(context instanceof Activity)) {
                        return;
                    }

                    Activity currentActivity = (Activity) context;
                    Intent intent = currentActivity.getIntent();

                    if(ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION != null) {
                        // The stored deep link is reported once and then cleared, so the next
                        // session is classified from its intent flags instead.
                        AnalyticsFacade.trackAppLaunch("Push Notification", new String(ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION));
                        ANALYTICS_TRACK_LAUNCH_FROM_PUSH_NOTIFICATION = null;
                    } else {
                        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY means the app was launched from recents
                        if((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
                            AnalyticsFacade.trackAppLaunch("Recents");
                        } else {
                            AnalyticsFacade.trackAppLaunch("Direct");
                        }
                    }
                    // Starts a fresh session summary and its timer; onSessionEnded stops this same
                    // timer through getSessionSummary before reporting it.
                    SummaryFacade.startSessionSummary().startTimeSpentTimer();
                    if (IS_LIB_ENABLED_LOCALYTICS)  {
                        AnalyticsFacade.setLocalyticsCustomDimensions();
                    }
                    updateAdvertiserId();  // Refresh on every session start
                }

                @Override
                public void onSessionEnded(AppSessionManager.AppSession appSession) {
                    // Order on session end: every summary is reported first, then the session
                    // timer is stopped and the session summary reported, then the referring app is
                    // cleared and queued analytics are uploaded.
                    SummaryFacade.reportAllSummaries();

                    SummaryFacade.getSessionSummary().stopTimeSpentTimer();
                    SummaryFacade.reportSessionSummary();

                    AnalyticsFacade.clearReferringApp();
                    LogHelper.d(TAG, "session ended uploading analytics");
                    EspnAnalytics.upload(ESPNFantasyApplication.this);
                }
            });
            // Per-activity resume and pause tracking, also forwarding each foreground entry and
            // exit to comScore.
            registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    AnalyticsFacade.trackOnResume(activity);
                    //Pass through to comScore
                    comScore.onEnterForeground();
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    AnalyticsFacade.trackOnPause(activity);
                    comScore.onExitForeground();
                }
            });
        }
        IS_ANALYTICS_ENABLED = true;

        // Initializes the watch SDK with no listener, regardless of which analytics libraries are
        // enabled.
        watchSdkInitializer.initializeWatchSdk(null);

        FacebookSdk.sdkInitialize(this);

        // The session dispatcher receives the shared watchSdkInitializer, and media analytics
        // events are then routed to MediaSummaryDispatcher.
        HBMediaSessionDispatcher hbMediaSessionDispatcher = new HBMediaSessionDispatcher();
        hbMediaSessionDispatcher.initialize(this, watchSdkInitializer);
        MediaAnalyticsDispatcher.getInstance().setDispatcher(MediaSummaryDispatcher.getInstance());
    }

    //On every session start, initialize the cookies.
    private void initSessionManager() {
        AppSessionManager.registerAppSessionObserver(new AppSessionManager.AppSessionObserver() {
            @Override
            public void onSessionStarted(AppSessionManager.AppSession appSession, Context context) {
                initCookieManager();
            }

            @Override
            public void onSessionEnded(AppSessionManager.AppSession appSession) {
            }
        });
        // Feeds activity start, stop and destroy events into AppSessionManager; in this class this
        // is the only place those events reach it.
        registerActivityLifecycleCallbacks(new AbstractActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                AppSessionManager.onStart(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppSessionManager.onStop();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppSessionManager.onDestroy();
            }
        });
    }

    private void initImageCache() {
        // Initializes the shared request manager and then the image cache manager, both bound to
        // the application context.
        EspnRequestManager.init(this);
        EspnImageCacheManager.getInstance().init(this);
    }

    private void initNetworkFacade(Context context) {
        NetworkFacade.initialize(context);
    }

	public boolean isPremiumUser() {
		UserEntitlementManager userEntitlementManager = AppSessionManager.getUserEntitlementManager();
		// Premium when any of four checks is true: the user manager's premium flag, hasESPNPlus,
		// isDtcEntitled or ad-free entitlements; evaluation stops at the first true result.
		return (EspnUserManager.getInstance().isPremiumUser() || userEntitlementManager.hasESPNPlus() ||
				userEntitlementManager.isDtcEntitled() || UserEntitlementManager.hasAdFreeEntitlements());
	}

    /**
     * Returns the string value from the package's string resources
     *
     * @param resName name of the string resource
     * @return the string, or null if no such resource exists
     */
    private String getStringValue(String resName) {
        String packageName = getBaseContext().getPackageName();
        int resId = getBaseContext().getResources().getIdentifier(resName, "string", packageName);
        // getIdentifier returns 0 when no string of that name exists; for example, a package
        // without localytics_key yields null, and IS_LIB_ENABLED_LOCALYTICS becomes false.
        if (resId == 0) {
            return null;
        } else {
            return getBaseContext().getResources().getString(resId);
        }
    }

    public String getResourceString(int android_id) {
        return getApplicationContext().getString(android_id);
    }

    public String getOneIdCSSOverrideUrl() {
        // Returns the value onCreate seeded from resources on first run, or whatever was stored
        // there since.
        return SharedPreferenceHelper.getValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "css_override", null);
    }

    public String getOneIdClientId() {
        return SharedPreferenceHelper.getValueSharedPrefs(getApplicationContext(), "com.solrotix.fantasy.lm.registration_prefs", "client_id", null);
    }

    public String getGoogleAdvertisingId() {
        return mGoogleAdId;
    }

    public static ESPNFantasyApplication getSingleton() {
        return sSingleton;
    }

    public String getVideoGuidOverride() {
        return videoGuidOverride;
    }

    public void setVideoGuidOverride(String videoGuidOverride) {
        // Writes the static field, so the override is shared across the process rather than held
        // per instance.
        ESPNFantasyApplication.videoGuidOverride = videoGuidOverride;
    }

	public boolean isLimitedAdTrackingEnabled() {
		return mLimitedAdTrackingEnabled;
	}

	/**
	 * Builds the visitor cookie from VISITOR_ID and adds a SWID cookie only when a credential swid
	 * exists; without one it requests an anonymous swid and sets the cookies without SWID.
	 */
	public void initCookieManager() {
		// Any exception is swallowed, so a failure leaves the cookies unchanged and never reaches
		// the session-start observer that calls this.
		try {
            String visitorIdCookie = "viAppId=" + VISITOR_ID;
		    String espnCredSwid = EspnUserManager.getInstance().getEspnCredentialSwid();
		    Context context = getApplicationContext();
		    if (TextUtils.isEmpty(espnCredSwid)) {
                UserManagerUtilsKt.requestAndSetAnonymousSwid(context, true);
		        EspnCookieManager.updateEspnCookies(context, false, visitorIdCookie);
            } else {
		            EspnCookieManager.updateEspnCookies(context,false, visitorIdCookie, "SWID=" + espnCredSwid);
            }
			LogHelper.d(TAG, "cookies initialized");
		} catch (Exception ignored){}
	}

	private void updateAdvertiserId() {
		// Needs to be done asynchronously to avoid ANR
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					AdvertisingIdClient.Info idInfo = null;
					idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());

					// The flag is updated first so that the Nielsen choice and the stored id
					// agree: when tracking is limited, the opt-out value is sent and the id is set
					// to null even if one was returned.
					mLimitedAdTrackingEnabled = idInfo.isLimitAdTrackingEnabled();

					EspnAnalytics.setNielsenOptOut(getApplicationContext(), mLimitedAdTrackingEnabled ? NIELSEN_URL_OPT_OUT : NIELSEN_URL_OPT_IN);
					mGoogleAdId = mLimitedAdTrackingEnabled ? null : idInfo.getId();
					LogHelper.d(TAG, "New google ad id is " + mGoogleAdId);
				} catch (IOException | NullPointerException |
						GooglePlayServicesNotAvailableException |
						GooglePlayServicesRepairableException e) {
					// A null info, I/O error or Play services failure keeps the previous flag and
					// id, which at startup means limited tracking and no id.
					LogHelper.d(TAG, "Exception retrieving Google Ad Id");
					Crashlytics.logException(e);
				}
			}
		});
		// A new thread is started on each call, which includes onCreate and every qualifying
		// session start.
		thread.start();
	}

	public String getGoogleAdvertisingID() {
	    // Returns the same field as getGoogleAdvertisingId: null until a lookup succeeds, or while
	    // ad tracking is limited.
	    return mGoogleAdId;
    }

    //Media Methods

    public static InitializeWatchSdkListener watchSdkInitializer = new InitializeWatchSdkListener() {
        @Override
        public void initializeWatchSdk(WatchEspnManager.WatchSDKInitListener listener) {

            // getSingleton, VISITOR_ID and the current credential swid are read at call time, so
            // this must run after onCreate; the listener argument is passed through unchanged and
            // may be null.
            WatchEspnManager.getInstance().initWatchSDK(
                    getSingleton(), VISITOR_ID, listener, false, null,
                    getSingleton().getApplicationContext().getResources().getString(R.string.watch_config),
                    new Localization("en", "us"), null,
                    EspnUserManager.getInstance().getEspnCredentialSwid(),
                    "6.4.2", new ClientBuildConfig(false), null);
        }
    };

    public static VideoUrlParamConfig getClientVideoUrlParamConfig(String csid, Activity activity) {
        // A null or empty csid falls back to the default site section string resource.
        final String csidFinal = TextUtils.isEmpty(csid) ?  getSingleton().getString(R.string.csid_app_site_section_value) : csid;
        Point screenSize = MediaUtility.getScreenSize(activity);
        // limitAdTracking and both id fields come from the last ad id lookup; while tracking is
        // limited the id is null, so googleAdvertisingId and universallyUniqueIdentifier are both
        // null.
        return VideoUrlParamConfig.builder()
            .appSiteSectionId(csidFinal)
            .googleAdvertisingId(getSingleton().getGoogleAdvertisingId())
            .swid(EspnUserManager.getInstance().getEspnCredentialSwid())
            .muteVideoPlayer(false)
            .limitAdTracking(mLimitedAdTrackingEnabled)
            .universallyUniqueIdentifier(mGoogleAdId)
            .idType("adid")
            .ppid(EspnUserManager.getInstance().getEspnCredentialSwid())
            .appName("fantasy")
            .deviceOSVersion(String.valueOf(Build.VERSION.SDK_INT))
            .deviceType(getDeviceName())
            .platform(getPlatform())
            .isAutoplay(false)
            .isMuted(false)
            .screenWidth(screenSize.x)
            .screenHeight(screenSize.y)
            .screenOrientation(activity.getResources().getConfiguration().orientation)
            .build();
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive: manufacturer "acme" with model "acme z5" gives "Acme Z5",
        // model "Z5" gives "Acme Z5", but model "Acme Z5" gives "Acme Acme Z5".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace character; a non-letter
     * does not use up the pending flag, so "1st phone" becomes "1St Phone". Null or empty input is
     * returned as is.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    private static String getPlatform() {
        // Reads the isTablet bool from the vod module's resources, giving "android_tablet" or
        // "android_handset".
        boolean isTablet = getSingleton().getApplicationContext().getResources().getBoolean(com.solrotix.vod.R.bool.isTablet);
        return "android_" + (isTablet ? "tablet" : "handset");
    }

    @Override
    public boolean isAnalyticsInitialized() {
        return IS_ANALYTICS_ENABLED;
    }

    @Override
    public void initializeAnalytics() {
        // Each call repeats every step of initAnalytics, including all of its observer and
        // lifecycle callback registrations.
        initAnalytics();
    }

    @NotNull
    @Override
    public String getPlayLocation() {
        // Comes from MediaSummaryDispatcher, not from this class's playLocation field.
        return MediaSummaryDispatcher.getInstance().playLocation;
    }

    @NotNull
    @Override
    public String getStartType() {
        return MediaSummaryDispatcher.getInstance().currentStartType;
    }

    @NotNull
    @Override
    public Localization getLocalization() {
        // A new object on each call, with the same fixed language and country as the watch SDK
        // initialization.
        return new Localization("en", "us");
    }

    @NotNull
    @Override
    public Map<String, String> getAnalyticsDataMap(MediaData mediaData) {
        // A new map is built on each call, mixing fixed flags, current login and premium state,
        // and values copied from AnalyticsFacade's video data.
        Map<String, String> map = new HashMap<>();
        Map<String, String> analyticsFacadeMap = AnalyticsFacade.getVideoAnalyticsData();
        map.put("Plays Fantasy", "true");
        map.put("Fantasy App User", "true");
        map.put("Placement", placement);
        // These values are copied from the facade map as they are; a missing key stores null.
        map.put("PlayLocation", analyticsFacadeMap.get("Play Location"));

        // AdID comes from AnalyticsDataProvider rather than from mGoogleAdId in this class.
        map.put("AdID", AnalyticsDataProvider.getInstance().getGoogleAdvertisingID());
        map.put("UserHasFavorites", "No");
        map.put("WasFavorite", "No");
        map.put("InsiderStatus", EspnUserManager.getInstance().isPremiumUser() ? "Yes" : "No");
        map.put("RegistrationType", UserManager.getInstance().getRegistrationType());
        map.put("RegistrationStatus", EspnUserManager.getInstance().isLoggedIn() ? "Logged In" : "Logged Out");

        map.put("AppName", analyticsFacadeMap.get("AppName"));
        map.put("FantasySport", analyticsFacadeMap.get("Fantasy Sport"));
        map.put("LeagueManager", analyticsFacadeMap.get("League Manager"));
        map.put("FantasyTeams", analyticsFacadeMap.get("Fantasy Teams"));

        map.put("enabledLocalytics", String.valueOf(IS_LIB_ENABLED_LOCALYTICS));
        // The enabledBlueKie entry carries the IS_LIB_ENABLED_MELSALIX flag as "true" or "false".
        map.put("enabledBlueKie", String.valueOf(IS_LIB_ENABLED_MELSALIX));

        return map;
    }
}
