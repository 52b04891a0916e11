/*
 * Ties one VOD item to a playback analytics session from the lightweight SDK and feeds that
 * session the player's life cycle. The constructor creates and starts the SDK session, which then
 * calls back into this object for duration, position and custom metadata. Once start() subscribes
 * to the media bus and the heartbeat bus, state events for this media become session calls:
 * loaded, started, paused, seek, buffering, completed. stop() ends the session and unsubscribes.
 * Release, stop, destroy and finish events, SDK completion and a backgrounding heartbeat event all
 * reach it, so it can run more than once.
 */
package com.solrotix.vod.analytics;

import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.android.media.service.VODPlayerProvider;
import com.solrotix.android.media.tracker.AdobeHeartBeatEvent;
import com.solrotix.android.media.tracker.AdobeHeartBeatEventBus;
import com.solrotix.network.Localization;
import com.solrotix.utilities.CrashlyticsHelper;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;
import com.solrotix.watchespn.sdk.StandardPlaybackSession;
import com.solrotix.watchespn.sdk.StandardSessionCallback;
import com.solrotix.watchespn.sdk.VOD;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observer;

/**
 * Media sessions encapsulates the current media's current state.
 * This will act as a separate component from the player, and will be attached to
 * current state of the media being played, as well as
 * common media bus attached to UI. It can also be used in Adobe HeartBeat as a source for tracking
 * the current state of the media.
 *
 * Users of the media sessions must call start() when they want to use it.
 * By default bus events will be intercepted by the session, and manage media sessions
 * at the informed media location.
 */

public class MediaSession implements StandardSessionCallback, SessionAnalyticsCallback,
        SessionAffiliateAnalyticsCallback, ESPNMediaObserver {

    private static final String TAG = MediaSession.class.getSimpleName();

    public static final String META_VIDEO_NAME = "VideoName";

    /**
     * Identifies this session: equals, hashCode and MediaUtility.isCurrentMedia all compare
     * against it.
     */
    private MediaData mediaData;

    private StandardPlaybackSession session;
    /**
     * Map supplied by the caller. The constructor reads it at once, so it must be non-null.
     * customMetadata() copies selected keys from it and rewrites some values on the way.
     */
    private Map<String, String> heartBeatCustomMetaData;

    /**
     * Ensures playbackLoaded() is sent to the SDK at most once for this object. It is never reset,
     * not even by stop().
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Overwritten by the constructor argument, and later by the NEXT_CONTINUOUS, NEXT_TAP and
     * NEXT_SWIPE state events.
     */
    private String startType = "Manual";

    private String placement ;
    private String currentAppSection ;

    /**
     * Set true when the SDK reports the session started, and false in stop().
     */
    public AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Lets only one playbackPaused() through per pause. PLAYBACK_STARTED and PLAYBACK_RESUMED
     * clear it again.
     */
    public AtomicBoolean paused = new AtomicBoolean(false);

    /**
     * Changed only by orientation state events and read by playerOrientation(). Portrait is
     * assumed until a landscape event arrives.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private String playLocation;

    /**
     * Errors from the heartbeat bus go to the crash reporter. Null events are dropped before
     * processing.
     */
    private Observer<AdobeHeartBeatEvent> adobeHeartBeatEventObserver = new Observer<AdobeHeartBeatEvent>() {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            CrashlyticsHelper.logAndReportException(e);
        }

        @Override
        public void onNext(AdobeHeartBeatEvent adobeHeartBeatEvent) {
            if (adobeHeartBeatEvent != null) {
                processAdobeHeartBeatEvent(adobeHeartBeatEvent);
            }
        }
    };

    /**
     * The SDK session is created and started here, before start() subscribes to any bus. SDK
     * callbacks can therefore arrive before this object sees a player state event.
     */
    public MediaSession(MediaData mediaData, Localization localization, boolean authenticated,
        Map<String, String> heartBeatCustomMetaData, String playLocation, String startType) {
        this.mediaData = mediaData;
        this.heartBeatCustomMetaData = heartBeatCustomMetaData;
        placement = (String) this.heartBeatCustomMetaData.get( "Placement" );
        currentAppSection = (String) this.heartBeatCustomMetaData.get( "CurrentSectioninApp" );
        this.playLocation = playLocation;
        this.startType = startType;

        // This object is passed as the session callback, the analytics callback and the affiliate
        // analytics callback.
        session = WatchEspnManager.getInstance().getLightWeightSdk().vodPlaybackSession(this.mediaData.id,
                localization.getLanguage(), authenticated, false,
                this, this, this);
        session.start();
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    /**
     * Until this runs, no media-bus or heartbeat events reach the session, so pause, seek and
     * buffering are never reported.
     */
    public void start() {
        CommonMediaBus.getInstance().subscribe(this);
        AdobeHeartBeatEventBus.getInstance().subscribe(adobeHeartBeatEventObserver);
        LogHelper.v(TAG, "Subscription Count On CommonMediaBus : " + CommonMediaBus.getInstance().getSubscriberCount());
    }

    /**
     * Synchronized with the event handlers that also call it. Failures go to the crash reporter
     * and are not thrown. The session field stays non-null, so a later call repeats session.stop()
     * and the unsubscribes.
     */
    public synchronized void stop() {
        LogHelper.d(TAG, "stop()");
        try {
            if (session != null) {
                session.stop();
                started.set(false);
                CommonMediaBus.getInstance().unSubscribe(this);
                AdobeHeartBeatEventBus.getInstance().unSubscribe(adobeHeartBeatEventObserver);
                LogHelper.d(TAG, "session.stop() called");
            }
        } catch (Exception ex) {
            CrashlyticsHelper.logAndReportException(ex);
        }
    }

    // START Standard PlaybackSession Callbacks
    @Override
    public void onSessionStarted(VOD vod) {
        LogHelper.d(TAG, "onSessionStarted()" + vod.name);
        started.set(true);
    }

    @Override
    public void onSessionFailure(String s) {
        LogHelper.d(TAG, "onSessionFailure(): " + s);
    }

    @Override
    public void onSessionFailure() {
        LogHelper.d(TAG, "onSessionFailure()");
    }

    /**
     * SDK completion ends the session the same way a bus event would.
     */
    @Override
    public void sessionComplete() {
        LogHelper.d(TAG, "sessionComplete()");
        stop();
    }

    // END Standard PlaybackSession Callbacks

    // START Video Analytics Callbacks
    @Override
    public long duration() {
        LogHelper.d(TAG, "duration()");
        SimpleExoPlayer player = getPlayer();
        // Reports 0 when the provider has no active player for this stream URL.
        return player != null ? player.getDuration() : 0;
    }

    @Override
    public long currentPosition() {
        LogHelper.d(TAG, "currentPosition()");
        // The position comes from the shared player provider, keyed by this media's stream URL,
        // not from a player reference held here.
        return VODPlayerProvider.getInstance().getCurrentPosition(mediaData.getStreamUrl());
    }

    @Override
    public boolean closedCaptioningEnabled() {
        LogHelper.d(TAG, "closedCaptioningEnabled()");
        return false;
    }

    @Override
    public String playLocation() {
        LogHelper.d(TAG, "playLocation(): " + playLocation);
        // The rewrite is stored in the field, so later calls, screen() and the Playlist metadata
        // all see "Homescreen Video" instead.
        if ("Not Available".equals(playLocation)) {
            playLocation = "Homescreen Video";
        }
        return playLocation;
    }

    @Override
    public String screen() {
        // Example: a location of "Not Available" becomes "Homescreen Video" in playLocation(), so
        // the screen is "Scores". Any other location reports the "CurrentSectioninApp" value read
        // from the caller's map at construction.
        if ("Homescreen Video".equals(playLocation())) {
            return "Scores";
        }
        return currentAppSection;
    }

    @Override
    public String startType() {
        LogHelper.d(TAG, "startType(): " + startType);
        return startType;
    }

    @Override
    public String sourceApplication() {
        LogHelper.d(TAG, "sourceApplication(): ESPN App");
        return "ESPN App";
    }

    @Override
    public Object videoPlayer() {
        LogHelper.d(TAG, "videoPlayer()");
        return getPlayer();
    }

    @Override
    public String videoType() {
        LogHelper.d(TAG, "videoType()");
        return mediaData != null ? "vod" : "Not Applicable";
    }

    @Override
    public boolean isChromecasting() {
        LogHelper.d(TAG, "isChromecasting()");
        return EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected();
    }

    @Override
    public boolean preRoll() {
        // True only when both URLs are set and the stream URL contains the ad URL as a substring.
        return mediaData.getStreamUrl() != null && mediaData.adStreamUrl != null
                && mediaData.getStreamUrl().contains(mediaData.adStreamUrl);
    }

    @Override
    public String playerOrientation() {
        LogHelper.d(TAG, "playerOrientation()");
        // Only landscape maps to "Full Screen". The default and every other value report
        // "Portrait".
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? "Full Screen" : "Portrait";
    }

    @Nullable
    @Override
    public Map<String, String> customMetadata() {
        LogHelper.d(TAG, "customMetadata()");
        Map<String, String> metaData = new HashMap<>();
        if (mediaData != null) {
            // Boolean.valueOf accepts only "true", in any case. An entry of "TRUE" gives
            // "Autoplay". A missing entry or "yes" falls back to the session's current startType.
            nullablePut(metaData, "StartType", Boolean.valueOf(heartBeatCustomMetaData.get("StartType")) ? "Autoplay" : startType);
            // Passes no summary, so the playlist's last "Watch" fallback always finds a null
            // summary and never matches here.
            nullablePut(metaData, "Playlist", MediaAnalyticsDispatcher.buildAnalyticsPlaylist(playLocation(), mediaData, null));
            nullablePut(metaData, "DateLastModified", mediaData.lastModified);
            nullablePut(metaData, "ExpirationDate", mediaData.expirationDate);
            nullablePut(metaData, "GameID", mediaData.gameId);
            nullablePut(metaData, "PublishDate", mediaData.publishDate);
            nullablePut(metaData, "PublishTime", mediaData.publishTime);
            nullablePut(metaData, "StoryID", mediaData.storyId);
            nullablePut(metaData, "Title", buildAnalyticsTitle(mediaData));
            nullablePut(metaData, "VideoTypeDetail", mediaData.trackingType);
            nullablePut(metaData, "Was personalized", mediaData.isPersonalized ? "Yes" : "No");
            nullablePut(metaData, "OptimizelyExperiment", mediaData.getExperimentVariation());
            // The key is added only if the caller's map has it. A value of "true" becomes "Yes"
            // and anything else becomes "No".
            if(heartBeatCustomMetaData.containsKey("Plays Fantasy")) {
                nullablePut(metaData, "Plays Fantasy",
                    Boolean.valueOf(heartBeatCustomMetaData.get("Plays Fantasy")) ? "Yes" : "No");
            }
            if(heartBeatCustomMetaData.containsKey("Fantasy App User")) {
                nullablePut(metaData, "Fantasy App User",
                    Boolean.valueOf(heartBeatCustomMetaData.get("Fantasy App User")) ? "Yes" : "No");
            }
            // Copies the caller's value for this key only when the map holds it. A missing or
            // empty value leaves the key out.
            addIfNotPresent(metaData, "AdID");

                nullablePut(metaData, "ContentType", mediaData.contentRuleName);

            String affiliateId = null;
            // The caller's map wins over the manager's stored affiliate. A null from either source
            // reports "Not Applicable", while an empty string is dropped by nullablePut.
            if(heartBeatCustomMetaData.containsKey("AffiliateID")) {
                affiliateId = heartBeatCustomMetaData.get("AffiliateID");
            } else {
                affiliateId = WatchEspnManager.getInstance().getAffiliateId();
            }
            nullablePut(metaData, "AffiliateID", affiliateId == null ? "Not Applicable" : affiliateId);
            nullablePut(metaData, "VideoName", mediaData.title);
            addIfNotPresent(metaData, "AuthenticationStatus");
                String autoplaySettingValue = "undefined";
            // Without the key the value is "undefined". The three known setting codes get readable
            // labels, and any other value passes through unchanged.
            if(heartBeatCustomMetaData.containsKey("AutoplaySetting")) {
                autoplaySettingValue = heartBeatCustomMetaData.get("AutoplaySetting");
                if (autoplaySettingValue.equals("wifiCell")) {
                    autoplaySettingValue = "WiFi+Cell";
                } else if (autoplaySettingValue.equals("wifiOnly")) {
                    autoplaySettingValue = "WiFi Only";
                } else if (autoplaySettingValue.equals("never")) {
                    autoplaySettingValue = "Never Autoplay";
                }
            }
            nullablePut(metaData, "AutoplaySetting", autoplaySettingValue );
            // Always reported as not docked.
            nullablePut(metaData, "DockedVideo", "No");
            addIfNotPresent(metaData, "CurrentSectioninApp");
            addIfNotPresent(metaData, "UserHasFavorites");
            addIfNotPresent(metaData, "InsiderStatus");
            addIfNotPresent(metaData, "RegistrationType");
            addIfNotPresent(metaData, "RegistrationStatus");
            addIfNotPresent(metaData, "Placement");
            addIfNotPresent(metaData, "PlayerName");
            addIfNotPresent(metaData, "AppName");
            addIfNotPresent(metaData, "FantasySport");
            addIfNotPresent(metaData, "FantasySport");
            addIfNotPresent( metaData, "LeagueManager" );
            addIfNotPresent( metaData, "PlayLocation" );
            addIfNotPresent( metaData, "WasFavorite" );
            addIfNotPresent( metaData, "PurchaseMethod");
            addIfNotPresent( metaData, "USID");
            addIfNotPresent( metaData, "InsiderStatus");
            addIfNotPresent( metaData, "Embedded");
                // Same effect as addIfNotPresent: copied only when the caller supplied it and it
                // is non-empty.
                if(heartBeatCustomMetaData.containsKey("FreeTrial")) {
                    nullablePut(metaData, "FreeTrial", heartBeatCustomMetaData.get("FreeTrial"));
                }

                addIfNotPresent(metaData, "Entitlements");
                addIfNotPresent(metaData, "UNID");
                addIfNotPresent(metaData, "VideoPlaylist");
            addIfNotPresent( metaData, "CMSID");
            addIfNotPresent( metaData, "IsFullEpisode");
            addIfNotPresent( metaData, "ShowCode");
            addIfNotPresent( metaData, "AiringType");
            addIfNotPresent( metaData, "Login Status");
            addIfNotPresent( metaData, "SubscriberType");
            addIfNotPresent( metaData, "Preview Number");
            addIfNotPresent( metaData, "Preview Time Remaining");
            addIfNotPresent( metaData, "SportCode");
            // Same fallback as AffiliateID: the caller's map, then the manager, with null reported
            // as "Not Applicable".
            String affiliateName = null;
            if(heartBeatCustomMetaData.containsKey("AffiliateName")) {
                affiliateName = heartBeatCustomMetaData.get("AffiliateName");
            } else {
                affiliateName = WatchEspnManager.getInstance().getAffiliateName();
            }
            nullablePut(metaData, "AffiliateName", affiliateName == null ? "Not Applicable" : affiliateName);
        }
        // Added even when mediaData is null, using the device's default locale in lower case.
        nullablePut(metaData, "Language", Locale.getDefault().getLanguage().toLowerCase());
        return metaData;
    }

    /**
     * Despite its name, this copies the key whenever the caller's map contains it. It also
     * overwrites an entry already in the target map, with the key's spaces stripped, so "Login
     * Status" is stored as "LoginStatus".
     */
    private void addIfNotPresent(Map<String, String> metaData, String key) {
        if (heartBeatCustomMetaData.containsKey(key)) {
            nullablePut(metaData, key, heartBeatCustomMetaData.get(key));
        }
    }

    @Override
    public AuthenticationType authType() {
        LogHelper.d(TAG, "authType()");
        return WatchEspnManager.getInstance().isLoggedIn() ? AuthenticationType.AUTHENTICATED : AuthenticationType.UNAUTHENTICATED;
    }

    @Override
    public String affiliateId() {
        LogHelper.d(TAG, "affiliateId()");
        if (WatchEspnManager.getInstance().isLoggedIn()) {
            return WatchEspnManager.getInstance().getAffiliateId();
        } else {
            return null;
        }
    }

    @Override
    public String affiliateName() {
        LogHelper.d(TAG, "affiliateName()");
        if (WatchEspnManager.getInstance().isLoggedIn()) {
            return WatchEspnManager.getInstance().getAffiliateName();
        } else {
            return null;
        }
    }

    // END Video Analytics Callbacks

    // Next and MediaState Observers

    @Override
    public void onError(Throwable e) {
        LogHelper.w(TAG, "onError(): ", e);
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        // Only UI and state events are handled. Any other MediaEvent subtype is ignored.
        if (mediaEvent instanceof MediaUIEvent) {
            processMediaUIEvent((MediaUIEvent) mediaEvent);

        } else if (mediaEvent instanceof MediaStateEvent) {
            processMediaStateEvent((MediaStateEvent) mediaEvent);
        }
    }

    @Override
    public void requestData(MediaDataRequestEvent mediaEvent) {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaSession that = (MediaSession) o;

        return mediaData != null ? mediaData.equals(that.mediaData) : that.mediaData == null;

    }

    @Override
    public int hashCode() {
        return mediaData != null ? mediaData.hashCode() : 0;
    }

    // PRIVATE

    private void processMediaUIEvent(MediaUIEvent mediaUIEvent) {
            // Events for other media are skipped. Of the UI events, only MEDIA_RELEASE has an
            // effect, and it ends the session.
            if (MediaUtility.isCurrentMedia(mediaUIEvent, mediaData)) {
            LogHelper.d(TAG, "processMediaUIEvent(): processing UI event: " + mediaUIEvent.type);
            switch (mediaUIEvent.type) {
                case MEDIA_RELEASE:
                    stop();
                    break;
            }
        }
    }

    /**
     * Synchronized with stop() and processAdobeHeartBeatEvent, so a stop cannot interleave with a
     * state transition on the same object.
     */
    public synchronized void processMediaStateEvent(final MediaStateEvent mediaStateEvent) {
        if (MediaUtility.isCurrentMedia(mediaStateEvent, mediaData)) {
            LogHelper.d(TAG, "processMediaStateEvent(): processing state event: " + mediaStateEvent.type);
            switch (mediaStateEvent.type ) {
            // Order matters here. playbackLoaded() is sent the first time through, paused is
            // cleared so the next pause gets reported, and then playbackStarted() follows.
            case PLAYBACK_STARTED:
                flagSessionStarted();
                paused.set(false);
                session.playbackStarted();
                break;
            case BACKGROUNDED:
            case PLAYBACK_PAUSED:
                // Example: PLAYBACK_PAUSED followed by BACKGROUNDED sends one playbackPaused().
                // The second event finds paused already true.
                if ( paused.compareAndSet( false, true ) ) {
                    session.playbackPaused();
                }
                break;
            case PLAYBACK_COMPLETED:
                session.playbackCompleted();
                break;
            case PLAYBACK_SEEK_ENDED:
                session.seekStopped();
                break;
            case PLAYBACK_SEEK_STARTED:
                session.seekStarted();
                break;
            // Each of these three events ends the session through stop() and unsubscribes from
            // both buses.
            case PLAYBACK_STOPPED:
            case PLAYER_DESTROYED:
            case FINISH:
                stop();
                break;
            case PLAYBACK_RESUMED:
                // A resume also reports loaded if no start event came first, so the SDK never sees
                // a resume without a prior load.
                flagSessionStarted();
                paused.set(false);
                session.playbackResumed();
                break;
            case ORIENTATION_LANDSCAPE:
                // Orientation changes are only recorded. The SDK reads them later through
                // playerOrientation().
                orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case ORIENTATION_PORTRAIT:
                orientation = Configuration.ORIENTATION_PORTRAIT;
                break;
            case BUFFERING_START:
                session.bufferingStarted();
                break;
            case BUFFERING_END:
                session.bufferingStopped();
                break;
            case NEXT_CONTINUOUS:
                // The new startType shows up in startType() and in the StartType metadata, unless
                // the caller's "StartType" flag is true.
                startType = "Continuous Play";
                break;
            case NEXT_TAP:
                startType = "Manual - Tap";
                break;
            case NEXT_SWIPE:
                startType = "Manual - Swipe";
                break;
            default:
                break;
            }
        }
    }

    private synchronized void processAdobeHeartBeatEvent(AdobeHeartBeatEvent adobeHeartBeatEvent) {
        // Only event code 0 is handled, and it stops the session. Every other code is ignored.
        switch (adobeHeartBeatEvent.getEventCode()) {
            case 0: // app backgrounded
                LogHelper.d(TAG, "stop heartbeat on app backgrounded event");
                stop();
                break;
            default:
                break;
        }
    }

    // HELPERS

    private void flagSessionStarted() {
        // compareAndSet makes the first start or resume send playbackLoaded(), and every later one
        // skip it.
        if (loaded.compareAndSet(false, true)) {
            session.playbackLoaded();
        }
    }

    private SimpleExoPlayer getPlayer() {
        // Finds the active player by this media's stream URL, so callers have to handle a null
        // result.
        return VODPlayerProvider.getInstance().getActivePlayerByUrl(mediaData.getStreamUrl() );
    }

    /**
     * Null and empty values are skipped. All whitespace is removed from the key, so "Was
     * personalized" is stored as "Waspersonalized".
     */
    private static void nullablePut(@NonNull Map<String, String> metaData, @NonNull String key, @Nullable String value) {
        if (!TextUtils.isEmpty(value)) {
            metaData.put(key.replaceAll("\\s+", ""), value);
        }
    }

    private String buildAnalyticsTitle(MediaData mediaData) {
        // Example: id "123" and trackingName "clip" give "espn:123-clip". A null trackingName
        // becomes the text "null".
        String title = "espn:" + mediaData.id + "-" + mediaData.trackingName;
        return title;
    }
}
