/*
 * Forwards video playback events from a player to an Adobe tracker and, when one is supplied, to a
 * Nielsen tracker, and builds the key-value metadata map reported with a playback session. The
 * constructor registers this object as the Adobe tracker's delegate and initializes that tracker,
 * so every later track call relies on it being ready. Most track methods call Adobe first and then
 * Nielsen only if it is non-null, while seek events go to Adobe alone and ID3 and ad play-head
 * updates go to Nielsen alone. Completing a video posts a message to a main-looper handler, which
 * later calls the session callback's sessionComplete on the main thread.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Abstract so that subclasses decide how a load, a load from background and an ad start are
 * reported, while play, pause, buffering, ad completion, errors and metadata building are shared
 * here.
 */
public abstract class BaseVideoPlaybackTracker implements AdobeTrackerDelegate {

    private static final String TAG = LogUtils.makeLogTag(BaseVideoPlaybackTracker.class);

    protected static final String VARIABLE_VALUE_N = "n";
    protected static final String VARIABLE_VALUE_Y = "y";
    protected static final String VARIABLE_NAME_CMS_ID = "CMSID";
    public static final String VARIABLE_NAME_AFFILIATE_ID = "AffiliateID";
    protected static final String VARIABLE_NAME_AIR_DATE = "AirDate";
    protected static final String VARIABLE_NAME_AIR_TIME = "AirTime";
    protected static final String VARIABLE_NAME_AFFILIATE_NAME = "AffiliateName";
    protected static final String VARIABLE_NAME_APP_ID = "AppID";
    protected static final String VARIABLE_NAME_AD_ID = "adid";
    protected static final String VARIABLE_NAME_AIRING_ID = "AiringId";
    protected static final String VARIABLE_NAME_CATEGORY_CODES = "categorycodes";
    protected static final String VARIABLE_NAME_CLOSED_CAPTIONING = "ClosedCaptioning";
    protected static final String VARIABLE_NAME_CONTENT_DURATION = "ContentDuration";
    protected static final String VARIABLE_NAME_CONTENT_TYPE = "ContentType";
    protected static final String VARIABLE_NAME_EDITION = "Edition";
    protected static final String VARIABLE_NAME_EXPIRATION_DATE = "ExpirationDate";
    protected static final String VARIABLE_NAME_IS_FULL_EPISODE = "isfullepisode";
    protected static final String VARIABLE_NAME_IS_STUDIO = "IsStudio";
    protected static final String VARIABLE_NAME_ISP_AUTHENTICATED = "isptveauthenticated";
    protected static final String VARIABLE_NAME_LANGUAGE = "Language";
    protected static final String VARIABLE_NAME_LAST_MODIFIED_DATE = "DateLastModified";
    protected static final String VARIABLE_NAME_LEAGUE = "League";
    protected static final String VARIABLE_NAME_OS_VERSION = "OsVersion";
    protected static final String VARIABLE_NAME_PLAYBACK_OPTION = "playbackoption";
    protected static final String VARIABLE_NAME_PLAYER_NAME = "PlayerName";
    protected static final String VARIABLE_NAME_PLAYER_ORIENTATION = "PlayerOrientation";
    protected static final String VARIABLE_NAME_PLAY_LOCATION = "PlayLocation";
    protected static final String VARIABLE_NAME_PREROLL = "PreRoll";
    protected static final String VARIABLE_NAME_PRODUCT_SUBSCRIPTIONS = "productsubscriptions";
    protected static final String VARIABLE_NAME_PROGRAM_CODE = "ProgramCode";
    protected static final String VARIABLE_NAME_PUBLISH_DATE = "PublishDate";
    protected static final String VARIABLE_NAME_PUBLISH_TIME = "PublishTime";
    protected static final String VARIABLE_NAME_REFERRING_APP = "ReferringApp";
    protected static final String VARIABLE_NAME_SCREEN = "Screen";
    protected static final String VARIABLE_NAME_SEGMENT = "Segment";
    protected static final String VARIABLE_NAME_SHOW_CODE = "ShowCode";
    protected static final String VARIABLE_NAME_SPORT = "Sport";
    protected static final String VARIABLE_NAME_SPORT_CODE = "SportCode";
    protected static final String VARIABLE_NAME_START_TYPE = "StartType";
    protected static final String VARIABLE_NAME_SWID = "SWID";
    protected static final String VARIABLE_NAME_TILE_PLACEMENT = "TilePlacement";
    protected static final String VARIABLE_NAME_USER_AGENT = "UserAgent";
    protected static final String VARIABLE_NAME_VIDEO_PLAYLIST = "VideoPlaylist";
    protected static final String VARIABLE_NAME_VIDEO_TYPE = "VideoType";
    protected static final String VARIABLE_NAME_VIDEO_TYPE_DETAIL = "VideoTypeDetail";
    protected static final String VARIABLE_NAME_CHROMECAST = "IsChromecasting";
    protected static final String VARIABLE_NAME_TVE_AUTHENTICATED = "tveauthenticated";
    protected static final String VARIABLE_NAME_SSO_AUTHENTICATED = "ssotveauthenticated";
    protected static final String VARIABLE_NAME_END_CARD_TIME_REMAINING = "VideoEndCardTimeRemaining";
    /**
     * Read once from the system property when the class loads; if the property is unset this is
     * null and updateMetaData then leaves UserAgent out of the map.
     */
    protected static final String VARIABLE_VALUE_USER_AGENT = System.getProperty("http.agent");
    protected static final String VARIABLE_VALUE_OS_VERSION = String.valueOf(Build.VERSION.RELEASE);
    protected static final String VARIABLE_VALUE_CONTENT_TYPE = "Video";
    protected static final String VARIABLE_VALUE_YES = "Yes";
    protected static final String VARIABLE_VALUE_YES_LC = "yes";
    protected static final String VARIABLE_VALUE_NO = "No";
    protected static final String VARIABLE_VALUE_NO_LC = "no";
    protected static final String VARIABLE_VALUE_NA = "NA";
    protected static final String VARIABLE_VALUE_NO_SUBSCRIPTION = "no subscription";
    protected static final String VARIABLE_VALUE_ESPN_AD_ID = "ESPN Ad ID";
    protected static final String VARIABLE_VALUE_VIDEO_TYPE_VOD = "VOD";
    protected static final String VARIABLE_VALUE_ESPN_AD = "ESPN Ad";
    protected static final String VARIABLE_VALUE_ESPN_AD_BREAK = "ESPN Ad Break";
    protected static final String VARIABLE_VALUE_STUDIO_SHOW = "studio show";
    protected static final String VARIABLE_VALUE_NO_LEAGUE = "No League";
    protected static final String VARIABLE_VALUE_NO_SPORT = "No Sport";
    protected static final String VARIABLE_VALUE_UNKNOWN = "Unknown";
    protected static final String VARIABLE_VALUE_NOT_APPLICABLE = "Not Applicable";
    protected static final String VARIABLE_VALUE_AFFILIATE_NOT_SELECTED = "No Affiliate Selected";
    /**
     * The air and publish date formatters are shared statics that use the device's default time
     * zone, unlike sPublishTimeFormat below.
     */
    protected static final SimpleDateFormat sAirDateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.US);
    protected static final SimpleDateFormat sAirTimeFormat = new SimpleDateFormat("h:mm a", Locale.US);
    protected static final SimpleDateFormat sPublishDateFormat = new SimpleDateFormat("MM/d/yyyy", Locale.US);
    /**
     * Assigned in the static block so its time zone can be set to UTC before any use, making
     * publish times independent of the device's zone.
     */
    protected static final SimpleDateFormat sPublishTimeFormat;

    static {
        sPublishTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sPublishTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    protected final AdobeTracker adobeTracker;
    protected final Configure configure;
    protected final ConfigurationUtils configurationUtils;
    protected final BaseSessionCallback baseSessionCallback;
    protected final SessionAnalyticsCallback sessionAnalyticsCallback;
    protected final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback;
    protected final Application application;
    protected final String applicationIdentifier;
    protected final String playerName;
    protected final SwidManager mSwidManager;
    protected final String mAdvertisingId;

    /**
     * Bound to the main looper, so work posted through it runs on the main thread whichever thread
     * reported playback.
     */
    protected final Handler mMainHandler;
    /**
     * May be null; every Nielsen call in this class is guarded, so playback is still reported to
     * Adobe without it.
     */
    public final NielsenTracker nielsenTracker;

    /**
     * May be null, in which case buildMetaData treats consent as absent and leaves out SWID and
     * adid.
     */
    protected final DataPrivacyComplianceProvider dataPrivacyComplianceProvider;

    public BaseVideoPlaybackTracker(Application application,
                             Configure configure,
                             ConfigurationUtils configurationUtils,
                             BaseSessionCallback baseSessionCallback,
                             SessionAnalyticsCallback sessionAnalyticsCallback,
                             SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                             final String reportSuiteId,
                             SwidManager swidManager,
                             NielsenTracker nielsenTracker,
                             String advertisingId,
                             String playerName,
                             AdobeTracker adobeTracker,
                             DataPrivacyComplianceProvider dataPrivacyComplianceProvider) {
        this.application = application;
        this.configure = configure;
        this.configurationUtils = configurationUtils;
        this.baseSessionCallback = baseSessionCallback;
        this.sessionAnalyticsCallback = sessionAnalyticsCallback;
        this.sessionAffiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback;
        this.mSwidManager = swidManager;
        this.nielsenTracker = nielsenTracker;
        this.mAdvertisingId = advertisingId;
        this.playerName = playerName;

        // Created before the Adobe tracker is set up, so the handler exists before any delegate
        // callback can reach this object.
        mMainHandler = new MainHandler(this);

        this.adobeTracker = adobeTracker;
        // The delegate is set before initialize so that callbacks made during initialization
        // already reach this object; applicationIdentifier and dataPrivacyComplianceProvider are
        // only assigned after initialize returns.
        adobeTracker.setAdobeTrackerDelegate(this);
        adobeTracker.initialize(configure, reportSuiteId, playerName, VersionUtils.getAppVersionName(application));

        this.dataPrivacyComplianceProvider = dataPrivacyComplianceProvider;

        this.applicationIdentifier = VersionUtils.getApplicationIdentifier(application);
    }

    public abstract void trackVideoLoad(boolean fullScreen);

    public void trackVideoPlay() {
        adobeTracker.trackPlay();
        if (nielsenTracker != null) {
            nielsenTracker.play();
        }
    }

    public void trackVideoPause() {
        adobeTracker.trackPause();
        if (nielsenTracker != null) {
            nielsenTracker.pause();
        }
    }

    /**
     * Ends the Adobe session and the Nielsen session, but unlike trackVideoComplete it never
     * notifies baseSessionCallback.
     */
    public void trackVideoStop() {
        adobeTracker.trackSessionEnd();
        if (nielsenTracker != null) {
            nielsenTracker.end();
        }
    }

    public void trackVideoComplete() {
        adobeTracker.trackComplete();
        // Posts rather than calls directly, so sessionComplete runs later on the main thread; the
        // message code 0 is not inspected by MainHandler.
        mMainHandler.sendEmptyMessage(0);
        if (nielsenTracker != null) {
            nielsenTracker.end();
        }
    }

    public abstract void trackVideoLoadFromBackground();

    public void trackVideoBufferStart() {
        adobeTracker.trackEventBufferStart();
        if (nielsenTracker != null) {
            nielsenTracker.bufferingStart();
        }
    }

    public void trackVideoBufferStop() {
        adobeTracker.trackEventBufferComplete();
        if (nielsenTracker != null) {
            nielsenTracker.bufferingEnd();
        }
    }

    public abstract void trackAdStart();

    /**
     * Both the ad and its ad break are closed in Adobe with null arguments, and this happens even
     * without a Nielsen tracker; Nielsen then ends the ad and resumes content play only when
     * nielsenAd is true.
     */
    public void trackAdComplete(boolean nielsenAd) {
        adobeTracker.trackEventAdComplete(null);
        adobeTracker.trackEventAdBreakComplete(null, null, null);
        if (nielsenTracker == null) {
            return;
        }
        nielsenTracker.adEnd();

        if (nielsenAd) {
            nielsenTracker.play();
        }
    }

    public void bitrateChanged(long segmentDownloadTimeMs, double averageBitrate) {
        adobeTracker.trackBitrateChange(segmentDownloadTimeMs, averageBitrate);
    }

    public void trackError(String exception) {
        adobeTracker.trackError(exception);
    }

    /**
     * Timed ID3 metadata matters only to Nielsen, so without a Nielsen tracker this does nothing.
     */
    public void trackTimedMetadata(String id3) {
        if (nielsenTracker != null) {
            nielsenTracker.sendId3(id3);
        }
    }

    /**
     * Later puts overwrite the same key, so a non-empty session value replaces the configured one,
     * while an empty or null session value keeps whatever configure supplied. Example: if
     * configure gives PlayerName "A" and playerName is "B", the map holds "B"; if playerName is
     * empty, it keeps "A".
     */
    public Map<String, String> buildMetaData() {
        Map<String, String> data = new HashMap<>();

        Map<String, String> metadata = configure.analyticsMetadata(application);
        // The configured entries are copied into a new HashMap, so the caller can change the
        // returned map without altering configure's map.
        data.putAll(metadata);

        // Base heartbeat data
        updateMetaData(data, VARIABLE_NAME_APP_ID, applicationIdentifier);
        updateMetaData(data, VARIABLE_NAME_CONTENT_TYPE, VARIABLE_VALUE_CONTENT_TYPE);
        updateMetaData(data, VARIABLE_NAME_USER_AGENT, VARIABLE_VALUE_USER_AGENT);
        updateMetaData(data, VARIABLE_NAME_OS_VERSION, VARIABLE_VALUE_OS_VERSION);
        updateMetaData(data, VARIABLE_NAME_CLOSED_CAPTIONING, sessionAnalyticsCallback.closedCaptioningEnabled() ? VARIABLE_VALUE_YES_LC : VARIABLE_VALUE_NO_LC);
        updateMetaData(data, VARIABLE_NAME_PLAY_LOCATION, sessionAnalyticsCallback.playLocation());
        // VideoPlaylist deliberately reuses playLocation, so both keys always carry the same
        // value.
        updateMetaData(data, VARIABLE_NAME_VIDEO_PLAYLIST, sessionAnalyticsCallback.playLocation());
        updateMetaData(data, VARIABLE_NAME_TILE_PLACEMENT, sessionAnalyticsCallback.tilePlacement());
        updateMetaData(data, VARIABLE_NAME_REFERRING_APP, sessionAnalyticsCallback.sourceApplication());
        updateMetaData(data, VARIABLE_NAME_SCREEN, sessionAnalyticsCallback.screen());
        updateMetaData(data, VARIABLE_NAME_START_TYPE, sessionAnalyticsCallback.startType());
        updateMetaData(data, VARIABLE_NAME_CHROMECAST, sessionAnalyticsCallback.isChromecasting() ? VARIABLE_VALUE_YES : VARIABLE_VALUE_NO);
        updateMetaData(data, VARIABLE_NAME_PLAYER_ORIENTATION, sessionAnalyticsCallback.playerOrientation());
        updateMetaData(data, VARIABLE_NAME_PLAYER_NAME, this.playerName);
        // String.valueOf never yields an empty string, so this key is always present; for example
        // 0 seconds becomes "0".
        updateMetaData(data, VARIABLE_NAME_END_CARD_TIME_REMAINING, String.valueOf(sessionAnalyticsCallback.endCardSecondsRemaining()));

        // Edition is written only when the preference exists, so a missing preference leaves any
        // configured Edition untouched.
        if (configurationUtils.containsPreference("edition")) {
            updateMetaData(data, VARIABLE_NAME_EDITION, configurationUtils.retrievePreference("edition"));
        }

        // SWID and advertising ID are added only with a provider that reports Adobe consent;
        // otherwise these two puts are skipped.
        if (dataPrivacyComplianceProvider != null && dataPrivacyComplianceProvider.hasAdobeConsent()) {
            updateMetaData(data, VARIABLE_NAME_SWID, mSwidManager.getSwid());
            updateMetaData(data, VARIABLE_NAME_AD_ID, mAdvertisingId);
        }

        return data;
    }

    public void updateAdPlayHeadPosition(Long positionInMilliseconds) {
        if (nielsenTracker != null) {
            nielsenTracker.updateAdPlayHeadPosition(positionInMilliseconds);
        }
    }

    public void trackVideoSeekStart() {
        adobeTracker.trackEventSeekStart();
    }

    public void trackVideoSeekStop() {
        adobeTracker.trackEventSeekComplete();
    }

    /**
     * Puts only when both key and value are non-empty, so a null or "" value never erases an
     * earlier entry; any exception from put, such as from a read-only map, is caught and the entry
     * is dropped.
     */
    public static void updateMetaData(Map<String, String> data, String key, String value) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                data.put(key, value);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Static with a weak reference so a pending message does not keep the tracker alive; if the
     * tracker has been collected, the message is dropped.
     */
    public static class MainHandler extends Handler {

        private final WeakReference<BaseVideoPlaybackTracker> mBaseHeartbeatTrackerRef;

        public MainHandler(BaseVideoPlaybackTracker baseVideoPlaybackTracker) {
            super(Looper.getMainLooper());

            mBaseHeartbeatTrackerRef = new WeakReference<>(baseVideoPlaybackTracker);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            BaseVideoPlaybackTracker baseHeartbeatTracker = mBaseHeartbeatTrackerRef.get();
            if (baseHeartbeatTracker != null) {
                baseHeartbeatTracker.baseSessionCallback.sessionComplete();
            }
        }

    }
}
