/*
 * Runs one video-on-demand playback session: start fetches the VOD by id, obtains an anonymous
 * SWID first when none is available, requests a shield stream URL, then fetches an advertising ID
 * on an RxJava IO thread and posts a start message to a Handler on the main looper. The
 * main-thread callback builds the pre-roll URL, initializes the analytics session and hands the
 * VOD and stream URL to the session callback, or reports a failure when a fetch step fails. After
 * that the player drives the public event methods, most of which reach the analytics session only
 * while the session is active, that is, started and not stopped. The stopped flag is checked at
 * each asynchronous step and again in the handler, and stop or complete drop all queued messages;
 * a backgrounded pause schedules a 60 second check that reports a stop to analytics.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.solrotix.analytics.event.video.SessionType;
import com.solrotix.analytics.event.video.VodMetadata;
import com.solrotix.analytics.videosession.VideoAnalyticsSession;
import com.solrotix.api.watch.graph.VODCallback;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.solrotix.watchespn.sdk.LogUtils.LOGD;
import static com.solrotix.watchespn.sdk.LogUtils.LOGE;
import static com.solrotix.watchespn.sdk.LogUtils.LOGW;

public final class StandardPlaybackSession {

    static final String TAG = LogUtils.makeLogTag(StandardPlaybackSession.class);
    private static final String VARIABLE_VALUE_ESPN_AD_BREAK = "ESPN Ad Break";
    /**
     * Message codes for mainHandler; MainHandlerCallback switches on these, and removeMessages on
     * the backgrounded code cancels only the pending 60 second check.
     */
    static final int WHAT_MAIN_START_PLAYBACK = 1, WHAT_MAIN_PLAYBACK_FAILED = 2, WHAT_MAIN_BACKGROUNDED_CHECK = 3;
    /**
     * Stays false until the first trackVideoPlay, so onVideoLoad can tell a load before any play
     * from one after it; a copy starts with it false again.
     */
    private final AtomicBoolean initialPlay = new AtomicBoolean(false);
    private final ConnectivityManager connectivityManager;
    private final SessionFetcher sessionFetcher;
    private final ContentFetcher contentFetcher;
    private final AdvertisingFetcher advertisingFetcher;
    private final AdvertisingUtils advertisingUtils;
    private final NetworkUtils networkUtils;
    private final VideoPlaybackTrackerFactory videoPlaybackTrackerFactory;
    private final VideoAnalyticsSession videoAnalyticsStandardSession;
    /**
     * Online state seen at the last buffering start, read back at buffering stop. It starts as
     * true, so a buffering stop with no earlier start reports online.
     */
    private final AtomicBoolean lastTrackingCallBuffer;
    /**
     * Bound to the main looper, so every start, failure and backgrounded-check message is handled
     * on the main thread, whatever thread posted it.
     */
    final Handler mainHandler;


    private final String videoId;
    private final SwidManager swidManager;
    private final boolean heartbeatsEnabled;
    private final boolean comScoreEnabled;
    private final String language;
    private final String videoSource;
    private final String affiliatePartner;
    private final String entitlementsForAds;
    private final AdvertisingData advertisingData;

    protected final StandardSessionCallback standardSessionCallback;
    private final SessionAnalyticsCallback sessionAnalyticsCallback;
    private final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback;
    private final String eventOverErrorMessage;
    private final String eventReplayErrorMessage;
    private final AnonymousSwidFetcher anonymousSwidFetcher;
    /**
     * Written from the IO thread when the advertising ID arrives; it stays null if that fetch
     * fails. buildVideoLoadData reads it.
     */
    private String mAdvertisingId;
    /**
     * Set when fetchVodById succeeds. The build helpers dereference it, so events that build load
     * data or metadata need this fetch done first.
     */
    private VOD currentVod;
    private VODUtils vodUtils;

    /**
     * Guarded by the instance lock in start and isStarted, so only one start call can win.
     */
    private boolean started;
    /**
     * Volatile because fetch callbacks on other threads and the main-thread handler read it to
     * decide whether to go on.
     */
    private volatile boolean stopped;
    /**
     * Set only by stopInBackground and never reset; trackVideoPlay passes it to onVideoPlay so
     * analytics can tell that a play follows a background stop.
     */
    private volatile boolean stoppedInBackground;
    /**
     * Last pre-roll flag from playbackLoaded. It is passed to buffering stop and decoupled ad
     * start, so those reports describe the most recently loaded item.
     */
    private boolean previousPreRollVideo = false;

    /**
     * Fixed at the unauthenticated type; every analytics call in this class that takes a session
     * type gets this value.
     */
    @NonNull
    private SessionType getSessionType() {
        return SessionType.UNAUTHENTICATED_SESSION;
    }

    private boolean isEPlusContent() {
        return false;
    }

    private boolean isAuthSession() {
        return false;
    }

    /**
     * Builds load data from currentVod and mAdvertisingId, which is null until the advertising ID
     * fetch succeeds. A new object is built on each tracking call, so it reflects the current
     * fields.
     */
    private com.solrotix.analytics.event.video.VideoLoadData buildVideoLoadData() {
        return new com.solrotix.analytics.event.video.VideoLoadData(vodUtils.getNameVOD(currentVod.id, currentVod.name, currentVod.description), currentVod.id,  null, null, false, mAdvertisingId, true, null);
    }

    /**
     * Copies VOD fields into analytics metadata. A null duration stays null, and any other value
     * is narrowed with longValue. The stream URL comes from normalSource, which must be non-null
     * here.
     */
    private VodMetadata buildVodMetadata() {
        return new VodMetadata(currentVod.name, currentVod.adBundle(), currentVod.trackingSportName(),
                currentVod.trackingLeagueName(), currentVod.expirationDate, currentVod.lastModifiedDate,
                currentVod.id, currentVod.coverageType, currentVod.language, currentVod.normalSource.url,
                currentVod.originalPublishDate, currentVod.trackingLeagueName(), currentVod.cerebroId,
                (currentVod.duration == null) ? null : currentVod.duration.longValue()
        );
    }

    /**
     * Only stores its dependencies and creates the main-looper handler; no fetch or analytics call
     * happens until start.
     */
    @SuppressWarnings("WeakerAccess") public StandardPlaybackSession(
            @NonNull String videoId,
            @NonNull StandardSessionCallback standardSessionCallback,
            @NonNull SessionAnalyticsCallback sessionAnalyticsCallback,
            @NonNull SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
            @NonNull String eventOverErrorMessage,
            @NonNull String eventReplayErrorMessage,
            @NonNull ContentFetcher contentFetcher,
            @NonNull AdvertisingFetcher advertisingFetcher,
            @NonNull SessionFetcher sessionFetcher,
            @NonNull VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
            @NonNull NetworkUtils networkUtils,
            @NonNull ConnectivityManager connectivityManager,
            @NonNull SwidManager swidManager,
            @NonNull AdvertisingUtils advertisingUtils,
            @NonNull AnonymousSwidFetcher anonymousSwidFetcher,
            @NonNull String language,
            String videoSource,
            boolean heartbeatsEnabled,
            boolean comScoreEnabled,
            AdvertisingData advertisingData,
            @NonNull VideoAnalyticsSession videoAnalyticsStandardSession,
            @NonNull String entitlementsForAds,
            @NonNull String affiliatePartner,
            @NonNull VODUtils vodUtils
    ) {
        this.videoId = videoId;
        this.standardSessionCallback = standardSessionCallback;
        this.sessionAnalyticsCallback = sessionAnalyticsCallback;
        this.sessionAffiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback;
        this.videoAnalyticsStandardSession = videoAnalyticsStandardSession;
        this.videoPlaybackTrackerFactory = videoPlaybackTrackerFactory;
        this.contentFetcher = contentFetcher;
        this.advertisingFetcher = advertisingFetcher;
        this.sessionFetcher = sessionFetcher;
        this.networkUtils = networkUtils;
        this.connectivityManager = connectivityManager;
        this.swidManager = swidManager;
        this.advertisingUtils = advertisingUtils;
        this.anonymousSwidFetcher = anonymousSwidFetcher;
        this.heartbeatsEnabled = heartbeatsEnabled;
        this.comScoreEnabled = comScoreEnabled;
        // Starts as true so a buffering stop that comes before any buffering start is reported as
        // online.
        this.lastTrackingCallBuffer = new AtomicBoolean(true);
        this.eventOverErrorMessage = eventOverErrorMessage;
        this.eventReplayErrorMessage = eventReplayErrorMessage;
        // Uses Looper.getMainLooper explicitly, so the session can be built on any thread and its
        // messages still run on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper(), new MainHandlerCallback());
        this.language = language;
        this.videoSource = videoSource;
        this.advertisingData = advertisingData;
        this.entitlementsForAds = entitlementsForAds;
        this.affiliatePartner = affiliatePartner;
        this.vodUtils = vodUtils;
    }

    private void clearBackgroundedCheck() {
        LOGD(TAG, "Clear Backgrounded Check");
        mainHandler.removeMessages(WHAT_MAIN_BACKGROUNDED_CHECK);
    }

    /**
     * The RxJava chain subscribes on the IO scheduler, so both lambdas may run off the main
     * thread. Success posts a start message with the fetched ID, and an error falls through to
     * sendFallbackStartMessage. The returned Disposable is not kept.
     */
    @SuppressLint("CheckResult")
    private void fetchAdvertisingId(VOD vod, String streamUrl) {
        advertisingFetcher
                .fetchAdvertisingId()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((advertisingId) -> {
                    mAdvertisingId = advertisingId;

                    // stop may have run while the fetch was in flight; in that case no start
                    // message is posted. The handler checks stopped again in case stop lands after
                    // the post.
                    if (stopped) {
                        LOGD(TAG, "Process Video: Fetched Advertising ID: Playback Session Stopped");
                    } else {
                        StartPlaybackMessageWrapper wrapper = new StartPlaybackMessageWrapper(
                                vod,
                                entitlementsForAds,
                                advertisingId,
                                streamUrl
                        );

                        // Hands the result to the main thread, where the pre-roll URL, analytics
                        // initialization and onSessionStarted all run.
                        mainHandler.obtainMessage(WHAT_MAIN_START_PLAYBACK, wrapper).sendToTarget();
                    }

                }, (Throwable throwable) -> sendFallbackStartMessage(vod, streamUrl, throwable));
    }

    /**
     * Initializes analytics from currentVod and mAdvertisingId. The wrapper's own advertising ID
     * is not read, so after the fallback path the load data still carries the null field.
     */
    public void initializeAnalytics(@NonNull StartPlaybackMessageWrapper wrapper) {
        videoAnalyticsStandardSession.initialize(
                currentVod,
                mAdvertisingId,
                networkUtils.getConnectionType(),
                heartbeatsEnabled,
                standardSessionCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                videoPlaybackTrackerFactory,
                buildVideoLoadData(), buildVodMetadata()
        );
    }

    /**
     * Runs when the delayed backgrounded message fires; it reports a stop to analytics but leaves
     * stopped false, so the session stays active.
     */
    private void processBackgroundedCheck() {
        LOGD(TAG, "Process Backgrounded Check: App has been backgrounded for 60 seconds, tear down session");
        stopInBackground();
    }

    /**
     * Clears any pending check first, so repeated backgrounded pauses keep one check, timed from
     * the latest pause.
     */
    private void scheduleBackgroundedCheck() {
        LOGD(TAG, "Schedule Backgrounded Check");
        clearBackgroundedCheck();
        // 60 * 1000 = 60000 ms, so the check fires after one minute unless a play, foreground
        // pause, buffering start or onRestart clears it.
        mainHandler.sendEmptyMessageDelayed(WHAT_MAIN_BACKGROUNDED_CHECK, 60 * 1000);
    }

    // Starts playback with an all-zero advertising ID when the real one could not be fetched
    private void sendFallbackStartMessage(@NonNull VOD vod, @NonNull String streamUrl, @NonNull Throwable throwable) throws Exception {
        // Applies the same stopped check as the success path, so a failed fetch after stop posts
        // nothing.
        if (stopped) {
            LOGD(TAG, "Process Video: Fetched Advertising ID: Playback Session Stopped");
        }
        else {
            StartPlaybackMessageWrapper wrapper = new StartPlaybackMessageWrapper(
                    vod,
                    entitlementsForAds,
                    "00000000-0000-0000-0000-000000000000",
                    streamUrl
            );

            mainHandler.obtainMessage(WHAT_MAIN_START_PLAYBACK, wrapper).sendToTarget();
        }
    }

    /**
     * Reads connectivity at the moment buffering starts; a null NetworkInfo counts as offline. The
     * result goes to analytics and is also stored for the matching buffering stop.
     */
    private void trackBufferingStart() {
        LOGD(TAG, "Track Buffering Start");
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isOnline = networkInfo != null && networkInfo.isConnectedOrConnecting();
        videoAnalyticsStandardSession.onBufferingStart(getSessionType(), isOnline, heartbeatsEnabled, buildVideoLoadData(), buildVodMetadata());
        lastTrackingCallBuffer.set(isOnline);
    }

    /**
     * Passes the online state saved at buffering start, not a fresh reading, so a start/stop pair
     * reports the same connectivity.
     */
    private void trackBufferingStop(boolean isPlaying) {
        LOGD(TAG, "Track Buffering Stop");
        videoAnalyticsStandardSession.onBufferingStop(getSessionType(), lastTrackingCallBuffer.get(), isPlaying, heartbeatsEnabled, previousPreRollVideo, buildVideoLoadData(), buildVodMetadata());
    }

    private void trackDecoupledAdComplete(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Track Decoupled Ad Complete");
        videoAnalyticsStandardSession.onDecoupledAdComplete(getSessionType(), decoupledAd, buildVideoLoadData(), buildVodMetadata());
    }

    private void trackDecoupledAdSkipped(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Track Decoupled Ad Skipped");
        videoAnalyticsStandardSession.onDecoupledAdSkipped(getSessionType(), decoupledAd);
    }

    private void trackDecoupledAdStart(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Track Decoupled Ad Start");
        videoAnalyticsStandardSession.onDecoupledAdStart(getSessionType(), previousPreRollVideo, decoupledAd, buildVideoLoadData(), buildVodMetadata());
    }

    private void trackSeekStart(int positionInSeconds) {
        LOGD(TAG, "Track Seek Start");
        videoAnalyticsStandardSession.onSeekStart(getSessionType(), heartbeatsEnabled, positionInSeconds);
    }

    private void trackSeekStop(int positionInSeconds) {
        LOGD(TAG, "Track Seek Stop");
        videoAnalyticsStandardSession.onSeekStop(getSessionType(), heartbeatsEnabled, positionInSeconds);
    }

    /**
     * Reports completion to analytics and then tells the session callback. Unlike complete, it
     * does not set stopped or clear queued messages.
     */
    private void trackVideoComplete() {
        LOGD(TAG, "Track Video Complete");

        videoAnalyticsStandardSession.onVideoComplete(getSessionType(), heartbeatsEnabled);

        standardSessionCallback.sessionComplete();
    }

    /**
     * Stores the pre-roll flag again and reports the load. initialPlay is still false before the
     * first play, so that first load is marked as coming before playback.
     */
    private void trackVideoLoad(boolean wasPreRoll) {
        LOGD(TAG, "Track Video Load");
        previousPreRollVideo = wasPreRoll;
        videoAnalyticsStandardSession.onVideoLoad(getSessionType(), wasPreRoll, initialPlay.get(), buildVideoLoadData(), buildVodMetadata());
    }

    private void trackVideoPause(boolean isBetweenContent) {
        LOGD(TAG, "Track Video Pause");
        videoAnalyticsStandardSession.onVideoPause(getSessionType(), isBetweenContent, heartbeatsEnabled);
    }

    private void trackVideoPlay() {
        LOGD(TAG, "Track Video Play");
        // A play cancels any pending backgrounded check, so a resume within 60 seconds keeps the
        // session from being reported as stopped.
        clearBackgroundedCheck();
        // Set before the analytics call, so onVideoPlay receives true here and later loads are
        // marked as after the initial play.
        initialPlay.set(true);

        videoAnalyticsStandardSession.onVideoPlay(getSessionType(), buildVideoLoadData(), buildVodMetadata(), heartbeatsEnabled, initialPlay.get(), stoppedInBackground);
    }

    /**
     * Forwards without checking isActive; the active state is passed along instead, and the same
     * holds for durationUpdated, errorOccurred and videoSizeChanged, which does not pass it at
     * all.
     */
    public void bitrateChanged(int bitrate, int width, double frameRate) {
        videoAnalyticsStandardSession.onBitrateChanged(true, bitrate, width, frameRate, isActive());
    }

    /**
     * Only an active session tracks; otherwise a warning is logged and the call is ignored.
     */
    public void bufferingStarted() {
        LOGD(TAG, "Buffering Started");
        if (isActive()) {
            // Buffering counts as activity, so it also cancels a pending backgrounded check.
            clearBackgroundedCheck();
            trackBufferingStart();
        }
        else {
            LOGW(TAG, "Called Buffering Started While Session Not Active");
        }
    }

    public void bufferingStopped(boolean isContent) {
        LOGD(TAG, "Buffering Stopped");
        if (isActive()) {
            trackBufferingStop(isContent);
        }
        else {
            LOGW(TAG, "Called Buffering Stopped While Session Not Active");
        }
    }

    /**
     * Overload that treats the item as content, passing true as isPlaying to the buffering stop
     * report.
     */
    public void bufferingStopped() {
        LOGD(TAG, "Buffering Stopped");
        if (isActive()) {
            trackBufferingStop(true);
        }
        else {
            LOGW(TAG, "Called Buffering Stopped While Session Not Active");
        }
    }

    /**
     * Idempotent: the first call sets stopped, reports completion rather than onStop, and removes
     * every queued message including a pending backgrounded check; later calls only log.
     */
    public void complete() {
        LOGD(TAG, "Complete");
        if (stopped) {
            LOGD(TAG, "Stop: Playback Session Already Stopped");
        }
        else {
            stopped = true;
            LOGD(TAG, "stopping heartbeat");
            videoAnalyticsStandardSession.onVideoComplete(getSessionType(), heartbeatsEnabled);
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds a new session from the same dependencies and settings. The runtime fields
     * (currentVod, the advertising ID, the started, stopped and backgrounded flags, initialPlay)
     * start at their defaults, so start can be called on the copy.
     */
    public StandardPlaybackSession copy() {
        return new StandardPlaybackSession(
                videoId,
                standardSessionCallback,
                sessionAnalyticsCallback,
                sessionAffiliateAnalyticsCallback,
                eventOverErrorMessage,
                eventReplayErrorMessage,
                contentFetcher,
                advertisingFetcher,
                sessionFetcher,
                videoPlaybackTrackerFactory,
                networkUtils,
                connectivityManager,
                swidManager,
                advertisingUtils,
                anonymousSwidFetcher,
                language,
                videoSource,
                heartbeatsEnabled,
                comScoreEnabled,
                advertisingData,
                videoAnalyticsStandardSession,
                entitlementsForAds,
                affiliatePartner,
                vodUtils
        );
    }

    public void decoupledAdCompleted(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Decoupled Ad Completed");
        if (isActive()) {
            trackDecoupledAdComplete(decoupledAd);
        }
        else {
            LOGW(TAG, "Called Decoupled Ad Completed While Session Not Active");
        }
    }

    public void decoupledAdSkipped(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Decoupled Ad Skipped");
        if (isActive()) {
            trackDecoupledAdSkipped(decoupledAd);
        }
        else {
            LOGW(TAG, "Called Decoupled Ad Skipped While Session Not Active");
        }
    }

    public void decoupledAdStarted(@NonNull DecoupledAd decoupledAd) {
        LOGD(TAG, "Decoupled Ad Started");
        if (isActive()) {
            trackDecoupledAdStart(decoupledAd);
        }
        else {
            LOGW(TAG, "Called Decoupled Ad Started While Session Not Active");
        }

    }

    public void durationUpdated() {
        videoAnalyticsStandardSession.onDurationUpdated(isActive());
    }

    public void errorOccurred(String error, boolean error_playback) {
        videoAnalyticsStandardSession.onError(error,true, error_playback, isActive());
    }

    /**
     * True only between a successful start call and stop or complete; most event methods drop
     * their calls outside this window.
     */
    public boolean isActive() {
        return this.isStarted() && !this.isStopped();
    }

    /**
     * Synchronized to match the locked write in start; stopped needs no lock because it is
     * volatile.
     */
    public synchronized boolean isStarted() {
        return started;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Coming back to the foreground cancels the pending backgrounded check without reporting
     * anything.
     */
    public void onRestart() {
        LOGD(TAG, "On Restart");
        clearBackgroundedCheck();
    }

    /**
     * Delegates to trackVideoComplete only while active; the session stays active afterwards.
     */
    public void playbackCompleted() {
        LOGD(TAG, "Playback Completed");
        if (isActive()) {
            trackVideoComplete();
        }
        else {
            LOGW(TAG, "Called Playback Completed While Session Not Active");
        }
    }

    public void playbackLoaded() {
        this.playbackLoaded(false);
    }

    /**
     * A backgrounded pause starts or restarts the 60 second countdown, while a foreground pause
     * cancels it. Both are reported as a pause, with isContent passed through.
     */
    public void playbackPaused(boolean backgrounded, boolean isContent) {
        LOGD(TAG, "Playback Paused");
        if (isActive()) {
            if (backgrounded) {
                scheduleBackgroundedCheck();
            }
            else {
                clearBackgroundedCheck();
            }

            trackVideoPause(isContent);
        }
        else {
            LOGW(TAG, "Called Playback Paused While Session Not Active");
        }

    }

    public void playbackResumed() {
        LOGD(TAG, "Playback Resumed");
        if (isActive()) {
            trackVideoPlay();
        }
        else {
            LOGW(TAG, "Called Playback Resumed While Session Not Active");
        }
    }

    public void playbackStarted() {
        LOGD(TAG, "Playback Started");
        if (isActive()) {
            trackVideoPlay();
        }
        else {
            LOGW(TAG, "Called Playback Started While Session Not Active");
        }
    }

    /**
     * Skips all work once stopped. Shield failure and a response without a stream URL both post a
     * failure message carrying a SessionFailureWrapper with a null cause; a stream URL leads to
     * the advertising ID fetch.
     */
    public void processVideo(final VOD vod) {
        LOGD(TAG, "Process Video");
        if (stopped) {
            LOGD(TAG, "Process Video: Playback Session Stopped");
        }
        else {
            // The callback may run on another thread, so its results go through mainHandler and
            // are not delivered to the session callback here.
            sessionFetcher.requestShieldForVod(vod, new CookieFetcherCallback<ShieldResponse>() {
                @Override
                public void onFailure() {
                    LOGE(TAG, "Shield: Failed to Receive Shield Response for VOD");
                    mainHandler.obtainMessage(
                            WHAT_MAIN_PLAYBACK_FAILED,
                            new SessionFailureWrapper(
                                    "Shield: Failed to Receive Shield Response for VOD",
                                    null
                            )
                    ).sendToTarget();
                }

                @Override
                public void onSuccess(ShieldResponse shieldResponse, String swid, List<String> cookies) {
                    LOGD(TAG, "Shield: Received Shield Response for VOD");

                    // A null stream is treated like a failed shield call, since playback cannot
                    // start without a stream URL.
                    if (shieldResponse.stream != null) {
                        fetchAdvertisingId(vod, shieldResponse.stream);
                    }
                    else {
                        LOGE(TAG, "Shield: Failed to Receive Shield Response for VOD - streamUrl is null");
                        mainHandler.obtainMessage(
                                WHAT_MAIN_PLAYBACK_FAILED,
                                new SessionFailureWrapper(
                                        "Shield: Failed to Receive Shield Response for VOD - streamUrl is null",
                                        null
                                )
                        ).sendToTarget();
                    }
                }
            });
        }
    }

    public void seekStarted(long playbackPositionMillis) {
        LOGD(TAG, "Seek Started");
        if (isActive()) {
            // Converts non-negative milliseconds to whole seconds, truncating: 90500 ms becomes
            // 90. A negative position is passed through unconverted, so -1 stays -1, and the long
            // is then narrowed to int.
            int playbackPositionSeconds = (int) ((playbackPositionMillis >= 0) ? TimeUnit.MILLISECONDS.toSeconds(playbackPositionMillis) : playbackPositionMillis);
            trackSeekStart(playbackPositionSeconds);
        }
        else {
            LOGW(TAG, "Called Seek Started While Session Not Active");
        }
    }

    /**
     * Uses the same millisecond-to-second conversion as seekStarted, so start and stop positions
     * are on the same scale.
     */
    public void seekStopped(long playbackPositionMillis) {
        LOGD(TAG, "Seek Stopped");
        if (isActive()) {
            int playbackPositionSeconds = (int) ((playbackPositionMillis >= 0) ? TimeUnit.MILLISECONDS.toSeconds(playbackPositionMillis) : playbackPositionMillis);
            trackSeekStop(playbackPositionSeconds);
        }
        else {
            LOGW(TAG, "Called Seek Stopped While Session Not Active");
        }
    }

    /**
     * Can run only once per instance; a second call throws IllegalStateException. The flag is set
     * under the lock before any fetch, so the session counts as active from here on even though
     * currentVod is still unset.
     */
    public void start() {
        LOGD(TAG, "Start");
        synchronized (this) {
            if (started) {
                throw new IllegalStateException("Already Started Session");
            }
            else {
                started = true;
            }
        }

        // The VOD callback stores currentVod before anything else, because later analytics calls
        // build data from it.
        contentFetcher.fetchVodById(videoId, new VODCallback() {
            @Override
            public void onSuccess(VOD vod) {
                currentVod = vod;
                // When no SWID is stored, an anonymous one is fetched first; processVideo runs on
                // both its success and failure, so playback does not depend on that fetch.
                if (!swidManager.swidAvailable()) {
                    anonymousSwidFetcher.fetchAnonymousSwid(new OutcomeCallback() {
                        @Override public void onSuccess() {
                            processVideo(vod);
                        }

                        @Override public void onFailure() {
                            processVideo(vod);
                        }
                    });
                }
                else {
                    processVideo(vod);
                }
            }

            @Override
            public void onFailure(String message) {
                LOGE(TAG, "Failed to Receive Video");
                // Failure after stop is only logged. Otherwise the failure message has no object,
                // so the handler reports its default text and an empty cause.
                if (stopped) {
                    LOGD(TAG, "Failed to Receive Video: Playback Session Stopped");
                }
                else {
                    mainHandler.sendEmptyMessage(WHAT_MAIN_PLAYBACK_FAILED);
                }
            }
        });
    }

    /**
     * Idempotent like complete, but it reports onStop to analytics; clearing all messages also
     * discards a start message that has not been handled yet.
     */
    public void stop() {
        LOGD(TAG, "Stop");
        if (stopped) {
            LOGD(TAG, "Stop: Playback Session Already Stopped");
        }
        else {
            stopped = true;
            LOGD(TAG, "stopping heartbeat");
            videoAnalyticsStandardSession.onStop(getSessionType(), false, false);
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reports a stop to analytics without setting stopped, so the session stays active and a later
     * play is reported with the background flag set.
     */
    public void stopInBackground() {
        LOGD(TAG, "stopping In Background");
        videoAnalyticsStandardSession.onStop(getSessionType(), false, false);
        stoppedInBackground = true;
    }

    public void updateAdPlayHeadPosition(long heartbeatPosition) {
        LOGD(TAG, "updateAdPlayHeadPosition position: " + heartbeatPosition);
        videoAnalyticsStandardSession.updateAdPlayHeadPosition(heartbeatPosition, getSessionType());
    }

    /**
     * Forwards only while active and, unlike the other guarded methods, drops the call silently
     * with no warning.
     */
    public void updateConvivaData(HashMap<String, Object> attributes, String streamUrl) {
        if (isActive()) {
            videoAnalyticsStandardSession.updateConvivaData(attributes, streamUrl);
        }
    }

    public void videoSizeChanged(int width, int height) {
        videoAnalyticsStandardSession.onVideoSizeChanged(width, height,true);
    }

    /**
     * The pre-roll flag is stored even when inactive, so later buffering stop and ad start reports
     * use it; the load itself is tracked only while active.
     */
    public void playbackLoaded(boolean wasPreRoll) {
        LOGD(TAG, "Playback Loaded");
        previousPreRollVideo = wasPreRoll;
        if (isActive()) {
            trackVideoLoad(wasPreRoll);
        }
        else {
            LOGW(TAG, "Called Playback Loaded While Session Not Active");
        }
    }

    /**
     * Inner class so it can read stopped and the outer fetch results; every message is dropped
     * once the session has stopped.
     */
    public class MainHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Catches messages that were already being handled when stop or complete cleared the
            // queue; such a message is consumed without effect.
            if (stopped) {
                LOGD(TAG, "Main Handler Received Message: Playback Session Stopped");
            }
            else {
                switch (msg.what) {
                    case WHAT_MAIN_START_PLAYBACK:
                        LOGD(TAG, "Start Playback Message Received");
                        // Uses the advertising ID carried in the message, which is either the
                        // fetched one or the fallback, to build and set the VOD's pre-roll URL
                        // before the session callback sees the VOD.
                        StartPlaybackMessageWrapper wrapper = (StartPlaybackMessageWrapper) msg.obj;
                        wrapper.vod.setPreRollUrl(advertisingUtils.buildVodPreRollUrl(wrapper.vod, wrapper.advertisingId, entitlementsForAds, affiliatePartner, advertisingData));

                        initializeAnalytics(wrapper);

                        standardSessionCallback.onSessionStarted(
                                wrapper.vod,
                                wrapper.streamUrl
                        );

                        return true;
                    case WHAT_MAIN_PLAYBACK_FAILED:
                        // Defaults used when the message carries no SessionFailureWrapper, as with
                        // the failure posted from start when the VOD fetch fails.
                        String errorMessage = "Playback Failed Message Received";
                        String errorCause = "";

                        if (msg.obj instanceof SessionFailureWrapper) {
                            errorMessage = ((SessionFailureWrapper) msg
                                    .obj)
                                    .getMessage();
                            errorCause = ((SessionFailureWrapper) msg.obj).getCause();
                        }

                        LOGD(TAG, errorMessage);

                        standardSessionCallback.onSessionFailure(errorMessage, errorCause);

                        return true;
                    case WHAT_MAIN_BACKGROUNDED_CHECK:
                        LOGD(TAG, "Backgrounded Check Message Received");
                        processBackgroundedCheck();
                        // Returning false lets the Handler's own handleMessage run, which does
                        // nothing for a plain Handler.
                        return false;
                    default:
                        LOGW(TAG, "Main: Unknown Message Received");
                        return false;
                }
            }

            // Reached only when stopped; returning true marks the message as handled.
            return true;
        }
    }

    /**
     * Immutable carrier that moves fetch results from a worker thread to the main-thread handler
     * through Message.obj.
     */
    @SuppressWarnings("WeakerAccess") public static class StartPlaybackMessageWrapper {

        private final VOD vod;
        private final String entitlementsForAds;
        private final String advertisingId;
        private final String streamUrl;

        public StartPlaybackMessageWrapper(VOD vod, @NonNull String entitlementsForAds, @NonNull String advertisingId, @NonNull String streamUrl) {
            this.vod = vod;
            this.entitlementsForAds = entitlementsForAds;
            this.advertisingId = advertisingId;
            this.streamUrl = streamUrl;
        }
    }
}
