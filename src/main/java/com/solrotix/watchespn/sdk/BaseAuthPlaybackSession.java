/*
 * Runs an authenticated playback session: start() fetches the initial airing, processAiring
 * decides whether it may play, and authorization, session-start, failure and analytics events
 * travel as Message objects through two Handlers, one on the main looper and one on a private
 * HandlerThread. Player callbacks for play, pause, buffering, seek and timed metadata reach the
 * video analytics session only while the session is started and not stopped. For streams that
 * carry heartbeats, ID3 payloads are parsed with Moshi into heartbeat and transition objects, and
 * these move the shared content type between ad and content. Delayed main-handler messages act as
 * fallback timers when heartbeats stop or never arrive. A delayed background message, sent 60
 * seconds out, re-fetches the channel's airing to detect a program change and re-authorize. stop()
 * is one-way: once it runs, both handler callbacks swallow every message.
 */
package com.solrotix.watchespn.sdk;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.solrotix.analytics.event.video.AiringMetadata;
import com.solrotix.analytics.event.video.SessionType;
import com.solrotix.analytics.event.video.VideoSegmentType;
import com.solrotix.analytics.event.video.VideoLoadData;
import com.solrotix.analytics.videosession.VideoAnalyticsAuthSession;
import com.solrotix.watchespn.sdk.progress.ProgressTracker;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Subclasses supply authorizeAiring and initiateStartSession. The WHAT_MAIN_* messages handled in
 * MainHandlerCallback carry authorization and session-start results, and getSessionType(boolean,
 * boolean) picks which of those codes applies. Instances are single-use: start() can run once and
 * stop() cannot be undone.
 */
public abstract class BaseAuthPlaybackSession {

    static final String TAG = LogUtils.makeLogTag(BaseAuthPlaybackSession.class);

    /**
     * Background codes repeat the main values 1 and 2. They never collide because background
     * messages are only obtained from mBackgroundHandler and read by BackgroundHandlerCallback.
     */
    static final int WHAT_BACKGROUND_MAINTAIN_SESSION = 1;
    static final int WHAT_BACKGROUND_PROGRAM_CHANGE = 2;
    /**
     * Main-looper codes. Codes 2, 3 and 4 double as the return values of getSessionType(boolean,
     * boolean), and the shield codes 16, 17 and 18 play the same role for getShieldSessionType.
     */
    static final int WHAT_MAIN_AUTHORIZE = 1;
    static final int WHAT_MAIN_PROGRAM_CHANGE = 4;
    /**
     * Posted with a 10000 ms delay by scheduleHeartbeatCheck. At most one is pending, because
     * every scheduling call first removes the previous one.
     */
    static final int WHAT_MAIN_HEARTBEAT_CHECK = 15;
    static final int WHAT_MAIN_PROCESS_HEARTBEAT = 12;
    static final int WHAT_MAIN_PROCESS_TRANSITION = 13;
    static final int WHAT_MAIN_PROCESS_WATERMARK = 14;
    static final int WHAT_MAIN_TOKEN_UPDATED = 5;
    static final int WHAT_MAIN_SESSION_FAILURE = 6;
    static final int WHAT_MAIN_SESSION_FAILURE_TEXT = 7;
    static final int WHAT_MAIN_BLACKOUT = 8;
    static final int WHAT_MAIN_AUTHORIZE_FAILURE = 9;
    static final int WHAT_MAIN_AUTHENTICATION_FAILURE = 10;
    /**
     * Fallback timer, posted 15000 ms after a play, buffering stop or seek stop when heartbeat
     * tracking has not begun. A heartbeat, pause, background pause, buffering start, seek start or
     * transition away from content cancels it.
     */
    static final int WHAT_MAIN_START_INITIAL = 11;
    static final int WHAT_MAIN_CONVIVA_SESSION_STARTED = 20;
    static final int WHAT_MAIN_SESSION_STARTED = 2;
    static final int WHAT_MAIN_SESSION_RESTARTED = 3;
    /**
     * Retry code: MainHandlerCallback re-runs authorization while the wrapper still has auth
     * types, and otherwise dispatches the highest-priority stored error.
     */
    static final int WHAT_MULTIPLE_AUTH_FLOW = 21;
    static final int WHAT_NOT_MVPD_AUTHENTICATED = 22;
    static final int WHAT_NOT_DIRECT_AUTHENTICATED = 23;
    static final int WHAT_NOT_MVPD_AUTHORIZED = 24;
    static final int WHAT_MULTIPLE_AUTH_FLOW_REPORT_ERROR = 25;
    static final int WHAT_MAIN_START_SHIELD = 16;
    static final int WHAT_MAIN_SHIELD_SESSION_RESTARTED = 17;
    static final int WHAT_MAIN_SHIELD_PROGRAM_CHANGE = 18;

    /**
     * Polling delay for program-change checks: 60 seconds converted to 60000 ms.
     */
    private static final long PROGRAM_CHANGE_INTERVAL
            = TimeUnit.MILLISECONDS.convert(60, TimeUnit.SECONDS);
    private static final String PLAY_BACK_ERROR = "Playback Error";
    private static final String TAG_TRANSITION = "com.solrotix.authnet.transition";
    private static final String TAG_WATERMARK = "www.nielsen.com";
    /**
     * Whether replay airings may be authorized. It is read in processAiring, where a refused
     * replay ends the session with mEventReplayErrorMessage.
     */
    protected final AtomicBoolean mAllowReplays = new AtomicBoolean(false);
    protected final Application mApplication;
    protected final String mLanguage;
    protected final String mEventOverErrorMessage;
    protected final String mEventReplayErrorMessage;
    protected final ContentFetcher mContentFetcher;
    final ProvidorFetcher mProvidorFetcher;
    final NetworkUtils mNetworkUtils;
    protected final ConnectivityManager mConnectivityManager;
    final String entitlementsForAds;
    final String affiliatePartner;
    protected final JsonAdapter<List<Heartbeat>> heartbeatListAdapter;
    protected final JsonAdapter<Transition> transitionAdapter;
    protected final VideoAnalyticsAuthSession videoAnalyticsAuthSession;
    protected final AdvertisingFetcher advertisingFetcher;
    protected final Moshi mMoshi;
    protected final Airing initialAiring;
    final SessionAuthCallback mSessionAuthCallback;
    final SessionAnalyticsCallback sessionAnalyticsCallback;
    final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback;
    final ClientEventTracker mClientEventTracker;
    protected final VideoPlaybackTrackerFactory videoPlaybackTrackerFactory;
    final ProgressTracker progressTracker;
    final SwidManager mSwidManager;
    final AnonymousSwidFetcher mSwidFetcher;
    final Handler mBackgroundHandler;
    final Handler mMainHandler;
    final AuthenticatedSessionCallback authenticatedSessionCallback;
    /**
     * On heartbeat streams where tracking has begun, holds the connectivity seen at the last
     * buffering start; non-heartbeat streams always store true. trackBufferingStop reads it to
     * label and report the end of the stall, and it starts as true so a stop with no prior start
     * counts as a buffer.
     */
    protected final AtomicBoolean mLastTrackingCallBuffer = new AtomicBoolean(true);
    protected final HandlerThread mBackgroundHandlerThread;
    protected Airing currentAiring;
    /**
     * Guarded by this object's monitor in start() and isStarted(). Once set to true it is never
     * set back to false.
     */
    protected boolean mStarted;
    /**
     * Volatile because network callbacks and both handler threads read it. Once true it stays
     * true, and both handler callbacks then swallow every message.
     */
    volatile boolean mStopped;
    /**
     * The segment kind analytics were last told about. It moves to AD on ad breaks or heartbeat
     * gaps and to CONTENT in playingContent. Buffering and seek ends reset heartbeat timing only
     * while it is CONTENT.
     */
    protected volatile ContentType mContentType = ContentType.NONE;
    /**
     * The first trackVideoPlay flips this to true via getAndSet, so analytics get false for the
     * first play and true afterward. Once it is set, playbackLoaded no longer tracks loads.
     */
    private final AtomicBoolean mLoadingStarted = new AtomicBoolean(false);
    /**
     * Set before each play is tracked, and passed to trackVideoLoad.
     */
    private final AtomicBoolean mInitialPlay = new AtomicBoolean(false);
    /**
     * System.nanoTime() of the last heartbeat, or of the last buffering or seek end on content. A
     * value of -1 means none has been seen yet, in which case heartbeat checks only reschedule.
     */
    private volatile long mLastHeartbeat = -1;
    /**
     * Next ad-break number. getAndIncrement hands out 1, 2, 3 and so on, one per ad segment
     * started. trackProgramChange reads the current value without advancing it.
     */
    private final AtomicLong mAdBreakNum = new AtomicLong(1);
    /**
     * Set when the analytics session starts and never cleared. Together with isActive() it gates
     * bitrate, video size, duration and error reports.
     */
    private volatile boolean isConvivaStarted = false;
    /**
     * Written by the pause, play and background calls. It suppresses the heartbeat-gap ad switch,
     * ends program-change polling on an unchanged airing, and makes stop() skip handler teardown.
     */
    private boolean isInBackground = false;
    /**
     * Remembers an explicit video pause, so the next resume reports videoResumed once.
     */
    private volatile boolean isVideoPausedBeforePlaying = false;
    /**
     * True between a tracked pause or background pause and the next tracked play. While it is
     * true, processProgramChange only reschedules instead of fetching.
     */
    private volatile boolean isPaused = false;
    /**
     * Ad id from the latest analytics initialization or program change. It is copied into every
     * VideoLoadData.
     */
    private String mAdvertisingId;

    /**
     * Wires the collaborators, starts a dedicated HandlerThread and builds the Moshi adapters. The
     * thread keeps running until stop() quits it outside the background state.
     */
    public BaseAuthPlaybackSession(final Airing initialAiring, String language,
                                   AuthenticatedSessionCallback authenticatedSessionCallback,
                                   final String eventOverErrorMessage,
                                   final String eventReplayErrorMessage,
                                   final ContentFetcher contentFetcher,
                                   SessionAuthCallback sessionAuthCallback,
                                   SessionAnalyticsCallback sessionAnalyticsCallback,
                                   SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                   ClientEventTracker clientEventTracker,
                                   ProvidorFetcher providorFetcher,
                                   VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
                                   NetworkUtils networkUtils,
                                   ConnectivityManager connectivityManager,
                                   final boolean allowReplays,
                                   SwidManager swidManager,
                                   AnonymousSwidFetcher swidFetcher,
                                   final Moshi moshi,
                                   final Application application,
                                   AdvertisingFetcher advertisingFetcher,
                                   ProgressTracker progressTracker,
                                   final VideoAnalyticsAuthSession videoAnalyticsAuthSession,
                                   final String entitlementsForAds,
                                   final String affiliatePartner) {
        this.mApplication = application;
        mMoshi = moshi;
        this.initialAiring = initialAiring;
        this.currentAiring = initialAiring;
        this.mLanguage = language;
        this.authenticatedSessionCallback = authenticatedSessionCallback;
        this.advertisingFetcher = advertisingFetcher;
        this.mContentFetcher = contentFetcher;
        this.mSessionAuthCallback = sessionAuthCallback;
        this.sessionAnalyticsCallback = sessionAnalyticsCallback;
        this.sessionAffiliateAnalyticsCallback = sessionAffiliateAnalyticsCallback;
        mClientEventTracker = clientEventTracker;
        mProvidorFetcher = providorFetcher;
        this.videoPlaybackTrackerFactory = videoPlaybackTrackerFactory;
        this.progressTracker = progressTracker;
        // Progress tracking is initialized at construction, before any player callback can reach
        // pause, resume, postProgress or stop.
        this.progressTracker.initializeTracking();
        mNetworkUtils = networkUtils;
        mConnectivityManager = connectivityManager;
        mAllowReplays.set(allowReplays);
        mSwidManager = swidManager;
        mSwidFetcher = swidFetcher;
        mEventOverErrorMessage = eventOverErrorMessage;
        mEventReplayErrorMessage = eventReplayErrorMessage;
        // The thread name carries a random suffix from 0 to 499. The thread must be started before
        // getLooper() below, because the looper only exists once the thread runs.
        mBackgroundHandlerThread = new HandlerThread("BaseAuthPlaybackSession-"
                + new Random().nextInt(500));
        mBackgroundHandlerThread.start();
        mBackgroundHandler = new Handler(mBackgroundHandlerThread.getLooper(),
                new BaseAuthPlaybackSession.BackgroundHandlerCallback());
        // Main-handler messages run on the UI thread, so heartbeat, transition, watermark and
        // callback work is serialized there.
        mMainHandler = new Handler(Looper.getMainLooper(), new BaseAuthPlaybackSession.MainHandlerCallback());
        // Asks Moshi, with no annotations and no field name, for the plain adapter of
        // List<Heartbeat>. It serves both the string and the PRIV heartbeat payloads.
        heartbeatListAdapter = moshi.adapter(
                Types.newParameterizedType(List.class, Heartbeat.class),
                Util.NO_ANNOTATIONS, null
        );
        // Same lookup, for a single Transition object.
        transitionAdapter = moshi.adapter(
                Transition.class,
                Util.NO_ANNOTATIONS, null
        );
        this.videoAnalyticsAuthSession = videoAnalyticsAuthSession;
        this.entitlementsForAds = entitlementsForAds;
        this.affiliatePartner = affiliatePartner;
    }

    public BaseAuthPlaybackSession(final Airing initialAiring,
                                   AuthenticatedSessionCallback authenticatedSessionCallback,
                                   final String eventOverErrorMessage,
                                   final String eventReplayErrorMessage,
                                   final ContentFetcher contentFetcher,
                                   SessionAuthCallback sessionAuthCallback,
                                   SessionAnalyticsCallback sessionAnalyticsCallback,
                                   SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
                                   ClientEventTracker clientEventTracker,
                                   ProvidorFetcher providorFetcher,
                                   VideoPlaybackTrackerFactory videoPlaybackTrackerFactory,
                                   NetworkUtils networkUtils,
                                   ConnectivityManager connectivityManager,
                                   final boolean allowReplays,
                                   SwidManager swidManager,
                                   AnonymousSwidFetcher swidFetcher,
                                   final Moshi moshi,
                                   final Application application,
                                   AdvertisingFetcher advertisingFetcher,
                                   ProgressTracker progressTracker,
                                   final VideoAnalyticsAuthSession videoAnalyticsAuthSession,
                                   final String entitlementsForAds,
                                   final String affiliatePartner) {
        // Delegates using the device's default locale language, for example en for an English
        // locale.
        this(initialAiring, Locale.getDefault().getLanguage(), authenticatedSessionCallback,
                eventOverErrorMessage, eventReplayErrorMessage, contentFetcher, sessionAuthCallback,
                sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, clientEventTracker,
                providorFetcher, videoPlaybackTrackerFactory, networkUtils, connectivityManager, allowReplays,
                swidManager, swidFetcher, moshi, application, advertisingFetcher, progressTracker, videoAnalyticsAuthSession, entitlementsForAds, affiliatePartner);
    }

    /**
     * Static bridge that reads the private background flag; the program-change fetch callback uses
     * it.
     */
    public static boolean isSessionInBackground(BaseAuthPlaybackSession instance) {
        return instance.isInBackground;
    }

    /**
     * Static bridge to the private auth-type copier, used from the program-change fetch callback.
     */
    public static List cloneAuthTypesOf(BaseAuthPlaybackSession instance, List iterable) {
        return instance.clonedAuthTypes(iterable);
    }

    private AiringMetadata buildAiringMetadata() {
        return androidx.core.util.f.a(currentAiring);
    }

    /**
     * Maps NONE to OTHER, so analytics see a segment that is neither ad nor content until the
     * first classification.
     */
    private VideoSegmentType buildContentType() {
        VideoSegmentType contentType;
        if (mContentType == ContentType.AD) {
            contentType = VideoSegmentType.AD;
        } else if (mContentType == ContentType.CONTENT) {
            contentType = VideoSegmentType.CONTENT;
        } else {
            contentType = VideoSegmentType.OTHER;
        }

        return contentType;
    }

    private VideoLoadData buildVideoLoadData() {

        // Live airings report a fixed length of 86400 seconds. Other airings convert the
        // callback's millisecond duration to whole seconds, truncating, so 125400 ms becomes 125.
        final double airingLength = currentAiring.live() ? 86400 : TimeUnit.SECONDS.convert(
                sessionAnalyticsCallback.duration(), TimeUnit.MILLISECONDS);
        return new VideoLoadData(currentAiring.name,
                currentAiring.id,
                currentAiring.normalizedType(),
                airingLength,
                currentAiring.live(),
                mAdvertisingId, false, currentAiring.feedName);
    }

    public abstract void authorizeAiring(Airing airing, boolean initialCall,
                                         boolean startSessionCheck, boolean reauthorize,
                                         List<String> authTypes, List<Message> errorHandlerData);

    /**
     * Static bridge used by MainHandlerCallback for PRIV heartbeat payloads.
     */
    public static void extractHeartbeatFromPriv(
            BaseAuthPlaybackSession instance,
            PrivId3Metadata privId3Metadata) {
        instance.extractAndProcessHeartbeat(privId3Metadata);
    }

    /**
     * Hook run on the background thread when a WHAT_BACKGROUND_MAINTAIN_SESSION message fires; it
     * is empty here.
     */
    public void processMaintainSession(MaintainSessionData maintainSessionData) {
    }

    /**
     * Cancels the pending 10-second heartbeat check, if there is one. It does not touch
     * mLastHeartbeat.
     */
    private void clearHeartbeatCheck() {
        LogUtils.LOGD(TAG, "Clear Heartbeat Check");
        mMainHandler.removeMessages(WHAT_MAIN_HEARTBEAT_CHECK);
    }

    /**
     * Returns a new list, empty for null input, so edits to a wrapper's list never reach the
     * airing's own list.
     */
    private List<String> clonedAuthTypes(List<String> authTypes) {
        final List<String> clonedAuthTypes = new ArrayList<>();
        if (authTypes != null) {
            clonedAuthTypes.addAll(authTypes);
        }

        return clonedAuthTypes;
    }

    /**
     * Keeps the text after the tag, then cuts from its first '[' to its last ']' inclusive. For
     * example, tag hb and text xx hb [{'type':'AD'}] yy give [{'type':'AD'}]. With no '[' the
     * start index is -1 and the slice throws; the extract callers catch and log the exception.
     */
    private static String convertMetadataArray(String tag, String metadata) {
        final String processed = removeHeader(tag, metadata);
        return TextUtils.substring(processed, processed.indexOf("["),
                processed.lastIndexOf("]") + 1);
    }

    /**
     * Works like the array variant, but slices from the first '{' to the last '}', giving the
     * outermost JSON object.
     */
    public static String convertMetadataObject(String tag, String rawString) {
        final String processed = removeHeader(tag, rawString);
        return TextUtils.substring(processed, processed.indexOf("{"),
                processed.lastIndexOf("}") + 1);
    }

    public static void extractHeartbeatFromString(
            BaseAuthPlaybackSession instance,
            StringId3Metadata stringId3Metadata) {
        instance.extractAndProcessHeartbeat(stringId3Metadata);
    }

    public static void extractTransitionFromPriv(
            BaseAuthPlaybackSession instance,
            PrivId3Metadata priv) {
        instance.extractAndProcessTransition(priv);
    }

    /**
     * String payloads are sliced down to a JSON array before parsing. A null parse result is
     * ignored, and any parse or processing exception is logged rather than thrown onto the main
     * looper.
     */
    private void extractAndProcessHeartbeat(StringId3Metadata id3Metadata) {
        try {
            List<Heartbeat> heartbeats = heartbeatListAdapter.fromJson(convertMetadataArray(id3Metadata.tag, id3Metadata.metadata));
            if (heartbeats != null) {
                processHeartbeat(heartbeats);
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Processing Heartbeat", e);
        }
    }

    /**
     * PRIV frames already hold bare JSON in privateData, so no slicing is done. Failures are
     * logged the same way as on the string path.
     */
    private void extractAndProcessHeartbeat(PrivId3Metadata privId3Metadata) {
        try {
            processHeartbeat(heartbeatListAdapter.fromJson(privId3Metadata.privateData));
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Processing Heartbeat", e);
        }
    }

    /**
     * Transition text is cut after the transition marker and down to its outermost object before
     * parsing.
     */
    private void extractAndProcessTransition(String stringId3Metadata) {
        try {
            final Transition transition = transitionAdapter.fromJson(convertMetadataObject("com.solrotix.authnet.transition", stringId3Metadata));
            processTransition(transition);
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Processing Transition", e);
        }
    }

    /**
     * PRIV transition payloads are parsed as they are.
     */
    private void extractAndProcessTransition(PrivId3Metadata privId3Metadata) {
        try {
            processTransition(transitionAdapter.fromJson(privId3Metadata.privateData));
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Processing Transition", e);
        }
    }

    public static void extractTransitionFromString(BaseAuthPlaybackSession instance, String metadata) {
        instance.extractAndProcessTransition(metadata);
    }

    /**
     * Static bridge the main handler uses when the 10-second check fires.
     */
    public static void runHeartbeatCheck(BaseAuthPlaybackSession instance) {
        instance.processHeartbeatCheck();
    }

    /**
     * Static bridge the main handler uses when the 15-second fallback fires.
     */
    public static void runInitialStart(BaseAuthPlaybackSession instance) {
        instance.processInitialStart();
    }

    public static void runWatermarkProcessing(BaseAuthPlaybackSession instance, String rawString) {
        instance.processWatermark(rawString);
    }

    public abstract void initiateStartSession(StartSessionResponse response,
                                              Airing airing, boolean initialCall,
                                              boolean startSessionCheck,
                                              SessionAuthorization sessionAuthorization,
                                              boolean ipAuth, boolean sessionRestart,
                                              String adId, String token,
                                              TokenType tokenType);

    /**
     * The direct-auth capability of the current airing decides the analytics session type.
     */
    private boolean isEPlusContent() {
        return currentAiring.canDirectAuth();
    }

    /**
     * Synchronized, so callers on any thread see the flag written inside start()'s lock.
     */
    public synchronized boolean isStarted() {
        return mStarted;
    }

    public boolean isStopped() {
        return mStopped;
    }

    /**
     * False until the analytics session has been started, even while playback itself is active.
     */
    private boolean isPlaybackSessionActiveWithConviva() {
        return isActive() && isConvivaStarted;
    }

    public static void sendWatermarkFor(BaseAuthPlaybackSession instance, String rawString) {
        instance.sendWatermark(rawString);
    }

    /**
     * Runs for every heartbeat batch with no ad or slate entry, and for every transition to
     * content. Content start is therefore re-reported each time, and the heartbeat check is pushed
     * out another 10 s. prepareSegmentChange comes before the segment start, as on the ad-start
     * paths.
     */
    private void playingContent() {
        LogUtils.LOGD(TAG, "Playing Content");
        videoAnalyticsAuthSession.prepareSegmentChange();
        videoAnalyticsAuthSession.trackContentStart(getSessionType(), buildContentType(), buildVideoLoadData(), buildAiringMetadata());
        LogUtils.LOGD(TAG, "Playing Content: Content Type = " + ContentType.CONTENT);
        mContentType = ContentType.CONTENT;
        scheduleHeartbeatCheck();
    }

    /**
     * Clears the background flag before calling stop(). stop() only stops progress, empties both
     * queues and quits the thread when the session is not in the background. If the app has
     * already returned to the foreground, nothing happens.
     */
    private void processBackgroundedCheck() {
        LogUtils.LOGD(TAG, "Process Backgrounded Check: App has been backgrounded for 60 seconds, tear down session");
        if (isInBackground) {
            isInBackground = false;
            stop();
        }

    }

    /**
     * Timestamps the heartbeat and cancels the 15-second initial-start fallback, then scans the
     * batch. The first SLATE or COMMERCIAL entry starts an ad segment unless one is already being
     * reported, and the method returns. An empty batch, or one holding only other types, counts as
     * content.
     */
    private void processHeartbeat(List<Heartbeat> heartbeats) {
        LogUtils.LOGD(TAG, "Process Heartbeat");
        mLastHeartbeat = System.nanoTime();

        mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);

        // Types [PROGRAM, COMMERCIAL] take the ad branch on the second entry, while [PROGRAM]
        // falls through to playingContent.
        for (Heartbeat heartbeat : heartbeats) {
            if (heartbeat.nonContent()) {
                LogUtils.LOGD(TAG, "Process Heartbeat: Non-Content Detected");
                LogUtils.LOGD(TAG, "Process Heartbeat: Not Content");
                // Tracking has not begun, so an ad segment is started regardless of the current
                // content type.
                if (!videoAnalyticsAuthSession.isTrackingStarted()) {
                    videoAnalyticsAuthSession.prepareSegmentChange();
                    LogUtils.LOGD(TAG, "Process Heartbeat: Not Content: Not Started");
                    LogUtils.LOGD(TAG, "Process Heartbeat: Not Content: Not Started: Content Type = " + ContentType.AD);
                    mContentType = ContentType.AD;
                    videoAnalyticsAuthSession.trackAdStart(getSessionType(), mAdBreakNum.getAndIncrement(),
                            AnalyticUtil.getPlayhead(currentAiring), buildVideoLoadData(), buildAiringMetadata());
                } else {
                    LogUtils.LOGD(TAG, "Process Heartbeat: Not Content: Already Started");
                    // If an ad is already being reported, nothing happens, so consecutive ad
                    // heartbeats do not open extra ad breaks or advance mAdBreakNum.
                    if (mContentType != ContentType.AD) {
                        LogUtils.LOGD(TAG, "Process Heartbeat: Not Content: Already Started: Currently Not Ad");
                        LogUtils.LOGD(TAG, "Process Heartbeat: Not Content: Already Started: Content Type = " + ContentType.AD);
                        mContentType = ContentType.AD;
                        videoAnalyticsAuthSession.trackAdStart(getSessionType(), mAdBreakNum.getAndIncrement(),
                                AnalyticUtil.getPlayhead(currentAiring), buildVideoLoadData(), buildAiringMetadata());
                    }
                }

                return;
            }
        }
        LogUtils.LOGD(TAG, "Process Heartbeat: Is Content");
        playingContent();
    }

    private void processHeartbeatCheck() {
        LogUtils.LOGD(TAG, "Process Heartbeat Check");

        if (mLastHeartbeat != -1) {
            final long now = System.nanoTime();
            // Milliseconds since the last heartbeat, measured with monotonic nanoTime, so
            // wall-clock changes do not affect it.
            final long interval = TimeUnit.MILLISECONDS.convert(now - mLastHeartbeat, TimeUnit.NANOSECONDS);

            LogUtils.LOGD(TAG, "Process Heartbeat Check: Interval: " + interval);

            // More than 20000 ms without a heartbeat while in the foreground is treated as an ad
            // break, and this branch schedules no further check. The next content heartbeat, play,
            // or content buffering or seek end restarts checking. For example, a 25000 ms gap
            // switches to AD, while an 8000 ms gap checks again in 10 s.
            if (interval > 20000 && !isInBackground) {
                LogUtils.LOGD(TAG, "Process Heartbeat Check: Interval Exceeded Threshold");
                LogUtils.LOGD(TAG, "Process Heartbeat Check: Interval Exceeded Threshold: Content Type = " + ContentType.AD);
                mContentType = ContentType.AD;
                videoAnalyticsAuthSession.trackAdStart(getSessionType(), mAdBreakNum.getAndIncrement(),
                        AnalyticUtil.getPlayhead(currentAiring), buildVideoLoadData(), buildAiringMetadata());
            } else {
                LogUtils.LOGD(TAG, "Process Heartbeat Check: Interval Within Threshold");
                scheduleHeartbeatCheck();
            }

        } else {
            // No heartbeat seen yet: keep checking every 10 s rather than assuming an ad.
            scheduleHeartbeatCheck();
        }
    }

    /**
     * Fired by the 15-second fallback when no heartbeat arrived after a play, buffering end or
     * seek end. If tracking has not begun, the stream is reported as starting in an ad segment;
     * otherwise nothing happens.
     */
    private void processInitialStart() {
        LogUtils.LOGD(TAG, "Process Initial Start");
        if (!videoAnalyticsAuthSession.isTrackingStarted()) {
            videoAnalyticsAuthSession.prepareSegmentChange();
            LogUtils.LOGD(TAG, "Process Initial Start: Tracking Not Started");
            LogUtils.LOGD(TAG, "Process Initial Start: Content Type = " + ContentType.AD);
            mContentType = ContentType.AD;
            videoAnalyticsAuthSession.trackAdStart(getSessionType(), mAdBreakNum.getAndIncrement(),
                    AnalyticUtil.getPlayhead(currentAiring), buildVideoLoadData(), buildAiringMetadata());
        }

    }

    /**
     * Finds the watermark marker and forwards 249 characters starting at it. A string without the
     * marker is ignored. If fewer than 249 characters follow the marker, the slice throws and the
     * catch logs it.
     */
    private void processWatermark(String rawString) {
        LogUtils.LOGD(TAG, "Process Watermark");

        try {
            int watermarkIndex = rawString.indexOf(TAG_WATERMARK);
            if (watermarkIndex != -1) {
                sendWatermark(TextUtils.substring(rawString, watermarkIndex, watermarkIndex + 249));
            }

        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Error Processing Watermark Metadata", e);
        }
    }

    /**
     * Returns the text after the first occurrence of tag. If the tag is absent, indexOf gives -1,
     * so the cut starts at tag.length() - 1 instead.
     */
    private static String removeHeader(String tag, String metadata) {
        final int start = metadata.indexOf(tag);
        return TextUtils.substring(metadata, start + tag.length(), metadata.length());
    }

    /**
     * Also reached directly for PRIV frames, where the frame's owner string is sent.
     */
    private void sendWatermark(String rawString) {
        LogUtils.LOGD(TAG, "Send Watermark: " + rawString);
        videoAnalyticsAuthSession.trackWatermark(getSessionType(), rawString, buildVideoLoadData(), buildAiringMetadata());
    }

    /**
     * Unwraps a queued authorization request. reauthorize is always false on this path, unlike in
     * reauthorizeAiring.
     */
    public void authorizeAiring(final AuthorizeMessageWrapper amw) {
        authorizeAiring(amw.airing, amw.initialCall, amw.startSessionCheck,
                false, amw.authTypes, amw.errorHandlerData);
    }

    /**
     * Passes both the analytics-session gate and plain activity through, with no local gating.
     */
    public void bitrateChanged(int bitrate, int height, double bandWidth) {
        videoAnalyticsAuthSession.bitrateChanged(isPlaybackSessionActiveWithConviva(), bitrate, height, bandWidth, isActive());
    }

    /**
     * An inactive session only logs a warning, as do the other player callbacks below that check
     * isActive().
     */
    public void bufferingStarted() {
        LogUtils.LOGD(TAG, "Buffering Started");
        if (isActive()) {
            trackBufferingStart();
        } else {
            LogUtils.LOGW(TAG, "Called Buffering Started While Session Not Active");
        }
    }

    public void bufferingStopped() {
        LogUtils.LOGD(TAG, "Buffering Stopped");
        if (isActive()) {
            trackBufferingStop();
            // Progress is posted after analytics have seen the stall end.
            progressTracker.postProgress();
        } else {
            LogUtils.LOGW(TAG, "Called Buffering Stopped While Session Not Active");
        }
    }

    /**
     * Skipped entirely unless the analytics session is running.
     */
    public void durationUpdated() {
        if (isPlaybackSessionActiveWithConviva()) {
            videoAnalyticsAuthSession.durationUpdated(isPlaybackSessionActiveWithConviva());
        }
    }

    /**
     * The caller chooses fatal or non-fatal; reportPlaybackError always passes fatal.
     */
    public void errorOccurred(String errorMessage, boolean isFatalError) {
        videoAnalyticsAuthSession.reportError(errorMessage, isPlaybackSessionActiveWithConviva(), isFatalError, isActive());
    }

    /**
     * Picks the main code for a start, restart or program change: initialCall wins, then
     * sessionRestart. For example, (false, true) gives 3, WHAT_MAIN_SESSION_RESTARTED, and (false,
     * false) gives 4.
     */
    public int getSessionType(boolean initialCall, boolean sessionRestart) {
        return initialCall ? WHAT_MAIN_SESSION_STARTED : sessionRestart ? WHAT_MAIN_SESSION_RESTARTED : WHAT_MAIN_PROGRAM_CHANGE;
    }

    private SessionType getSessionType() {
        return isEPlusContent() ? SessionType.EPLUS_CONTENT : SessionType.AUTH_SESSION;
    }

    /**
     * Same choice for the shield flow: (true, any) gives 16, (false, true) gives 17 and (false,
     * false) gives 18.
     */
    public int getShieldSessionType(boolean initialCall, boolean sessionRestart) {
        return initialCall ? WHAT_MAIN_START_SHIELD : sessionRestart ? WHAT_MAIN_SHIELD_SESSION_RESTARTED : WHAT_MAIN_SHIELD_PROGRAM_CHANGE;
    }

    /**
     * Updates the current airing and ad id before initializing, so later load data carries the new
     * values. No stream type name is passed on this path.
     */
    public void initializeAnalytics(Airing airing, String streamURL, final String adId) {
        this.currentAiring = airing;
        mAdvertisingId = adId;
        videoAnalyticsAuthSession.initialize(airing, authenticatedSessionCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, videoPlaybackTrackerFactory, adId, streamURL, null );
    }

    /**
     * Passes the shield stream URL and the stream type's toString(), or null when streamInfo or
     * its type is missing.
     */
    public void initializeAnalytics(Airing airing, ShieldResponse shieldResponse, final String adId) {
        this.currentAiring = airing;
        mAdvertisingId = adId;
        String streamTypeName = null;
        if (shieldResponse.streamInfo != null) {
            streamTypeName = shieldResponse.streamInfo.streamType != null ? shieldResponse.streamInfo.streamType.toString() : null;
        }
        videoAnalyticsAuthSession.initialize(airing, authenticatedSessionCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, videoPlaybackTrackerFactory, adId, shieldResponse.stream, streamTypeName);
    }

    /**
     * Started and not yet stopped. Neither flag is ever reset, so a session is active at most
     * once.
     */
    public boolean isActive() {
        return isStarted() && !isStopped();
    }

    /**
     * Decodes the bytes as UTF-8 and dispatches to the main looper by content: a transition marker
     * wins over a watermark marker, which wins over heartbeat tags. Each message is sent only when
     * the current airing advertises that metadata kind.
     */
    public void metadataReceived(byte[] bytes) {
        LogUtils.LOGD(TAG, "Metadata Received: " + new String(bytes, StandardCharsets.UTF_8));
        if (isActive()) {
            final String metadata = new String(bytes, StandardCharsets.UTF_8);
            if (metadata.contains(TAG_TRANSITION)) {
                if (currentAiring.hasEspnId3Heartbeats()) {
                    LogUtils.LOGD(TAG, "Sending Transition Message");
                    Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_TRANSITION, metadata).sendToTarget();
                }
            } else if (metadata.contains(TAG_WATERMARK)) {
                if (currentAiring.hasNielsenWatermarks()) {
                    LogUtils.LOGD(TAG, "Sending Watermark Message");
                    Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_WATERMARK, metadata).sendToTarget();
                }
            } else {
                // The first heartbeat tag found in the text is the one stored in StringId3Metadata
                // and later used to strip the header. The method returns after that tag even if
                // the airing has no heartbeats.
                for (String tag : videoPlaybackTrackerFactory.heartbeatTags) {
                    if (metadata.contains(tag)) {
                        if (currentAiring.hasEspnId3Heartbeats()) {
                            LogUtils.LOGD(TAG, "Sending Heartbeat Message");
                            Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_HEARTBEAT,
                                    new StringId3Metadata(tag, metadata)).sendToTarget();
                        }
                        return;
                    }
                }
            }
        } else {
            LogUtils.LOGW(TAG, "Called Metadata Received While Session Not Active");
        }
    }

    /**
     * PRIV frames classify themselves. Heartbeat is tested before transition and watermark, and a
     * frame matching none of them is dropped without a log.
     */
    public void metadataReceived(PrivId3Metadata privId3Metadata) {
        LogUtils.LOGD(TAG, "Metadata Received: PRIV Frame");
        if (isActive()) {
            if (privId3Metadata.isHeartbeat(videoPlaybackTrackerFactory.heartbeatTags)) {
                LogUtils.LOGD(TAG, "Metadata Received: PRIV Frame: Is Heartbeat");
                if (currentAiring.hasEspnId3Heartbeats()) {
                    LogUtils.LOGD(TAG, "Sending Heartbeat Message");
                    Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_HEARTBEAT, privId3Metadata).sendToTarget();
                }
            } else if (privId3Metadata.isTransition()) {
                LogUtils.LOGD(TAG, "Metadata Received: PRIV Frame: Is Transition");
                if (currentAiring.hasEspnId3Heartbeats()) {
                    LogUtils.LOGD(TAG, "Sending Transition Message");
                    Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_TRANSITION, privId3Metadata).sendToTarget();
                }
            } else if (privId3Metadata.isNeilsen()) {
                LogUtils.LOGD(TAG, "Metadata Received: PRIV Frame: Is Nielsen");
                if (currentAiring.hasNielsenWatermarks()) {
                    LogUtils.LOGD(TAG, "Sending Watermark Message");
                    Message.obtain(mMainHandler, WHAT_MAIN_PROCESS_WATERMARK, privId3Metadata).sendToTarget();
                }
            }
        } else {
            LogUtils.LOGW(TAG, "Called Metadata Received While Session Not Active");
        }
    }

    /**
     * Text information frames are logged and otherwise ignored.
     */
    public void metadataReceived(TextInformationId3Metadata textInformationId3Metadata) {
        LogUtils.LOGD(TAG, "Metadata Received: TXXX Frame");
        // Do Nothing
    }

    /**
     * The background flag is set even when the session is inactive. For heartbeat streams, the
     * pending 10-second check or 15-second fallback is cancelled, so no ad switch fires while
     * backgrounded. Unlike playbackPaused, no pause is sent to analytics.
     */
    public void pauseInBackground() {
        LogUtils.LOGD(TAG, "Playback Paused In Background");
        isInBackground = true;
        if (isActive()) {
            if (initialAiring.hasEspnId3Heartbeats()) {
                LogUtils.LOGD(TAG, "Pause In Background: Heartbeat Stream");
                if (videoAnalyticsAuthSession.isTrackingStarted()) {
                    LogUtils.LOGD(TAG, "Pause In Background: Heartbeat Stream: Tracking Started");
                    clearHeartbeatCheck();
                } else {
                    LogUtils.LOGD(TAG, "Pause In Background: Tracking Not Started");
                    mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);
                }
            } else {
                LogUtils.LOGD(TAG, "Pause In Background: Non-Heartbeat Stream");
            }
            this.isPaused = true;
            progressTracker.pause();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Paused While Session Not Active");
        }

    }

    /**
     * Reports completion and stops progress tracking but leaves the session active; stop() is
     * still needed to end it.
     */
    public void playbackCompleted() {
        LogUtils.LOGD(TAG, "Playback Completed");
        if (isActive()) {
            trackVideoComplete();
            progressTracker.stop();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Completed While Session Not Active");
        }
    }

    /**
     * Only loads before the first play are tracked. Once trackVideoPlay has set mLoadingStarted,
     * later calls fall to the warning branch even while active.
     */
    public void playbackLoaded() {
        LogUtils.LOGD(TAG, "Playback Loaded");
        if (isActive() && !mLoadingStarted.get()) {
            LogUtils.LOGD(TAG, "Playback Loaded: Call Track Video Load");
            trackVideoLoad();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Loaded While Session Not Active");
        }
    }

    public void playbackPaused(final boolean inBackground) {
        LogUtils.LOGD(TAG, "Playback Paused");
        playbackPaused(inBackground, false);
    }

    /**
     * isInBackground is taken from the caller before the activity check. An explicit video pause
     * is reported and remembered so playbackResumed can pair it.
     */
    public void playbackPaused(
            boolean inBackground,
            boolean isVideoPaused) {
        LogUtils.LOGD(TAG, "Playback Paused");
        isInBackground = inBackground;
        if (isActive()) {
            if (isVideoPaused) {
                videoAnalyticsAuthSession.videoPaused(isVideoPaused);
                isVideoPausedBeforePlaying = true;
            }
            trackVideoPause();
            progressTracker.pause();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Paused While Session Not Active");
        }
    }

    public void playbackResumed() {
        LogUtils.LOGD(TAG, "Playback Resumed");
        if (isActive()) {
            // Reports the resume that pairs with an earlier explicit pause, then clears the marker
            // so it is sent once.
            if (isVideoPausedBeforePlaying) {
                videoAnalyticsAuthSession.videoResumed(isVideoPausedBeforePlaying);
                isVideoPausedBeforePlaying = false;
            }
            trackVideoPlay();
            progressTracker.resume();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Resumed While Session Not Active");
        }
    }

    /**
     * Unlike playbackResumed, this does not resume progress tracking or report a paired video
     * resume.
     */
    public void playbackStarted(boolean inBackground) {
        LogUtils.LOGD(TAG, "Playback Started");
        this.isInBackground = inBackground;
        if (isActive()) {
            trackVideoPlay();
        } else {
            LogUtils.LOGW(TAG, "Called Playback Started While Session Not Active");
        }
    }

    /**
     * Routes a fetched airing, updating currentAiring first even when stopped. The checks run in
     * order: stopped, non-linear and over, non-linear replay, live linear with a re-fetch allowed,
     * and otherwise authorize. Each authorize request gets a copied auth-type list and an empty
     * error list.
     */
    public void processAiring(Airing airing, boolean initialCall, boolean allowRecursive) {
        LogUtils.LOGD(TAG, "Process Airing");
        this.currentAiring = airing;
        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Airing: Playback Session Stopped");
        } else if (!airing.liveLinearBroadcast() && airing.over()) {
            LogUtils.LOGD(TAG, "Process Airing: Non-Linear Airing is Over");
            mMainHandler.obtainMessage(WHAT_MAIN_SESSION_FAILURE_TEXT,
                    mEventOverErrorMessage).sendToTarget();
        } else if (!airing.liveLinearBroadcast() && airing.replay()) {
            LogUtils.LOGD(TAG, "Process Airing: Airing is Replay");
            if (mAllowReplays.get()) {
                LogUtils.LOGD(TAG, "Process Airing: Airing is Replay");
                mMainHandler.obtainMessage(WHAT_MAIN_AUTHORIZE,
                        new AuthorizeMessageWrapper(
                                airing,
                                initialCall,
                                false,
                                clonedAuthTypes(airing.authTypes),
                                new LinkedList<>()
                        ))
                        .sendToTarget();
            } else {
                LogUtils.LOGE(TAG, "Process Airing: Airing is Replay: Not Allowed to Play Replays");
                mMainHandler.obtainMessage(WHAT_MAIN_SESSION_FAILURE_TEXT,
                        mEventReplayErrorMessage).sendToTarget();
            }
        } else if (airing.liveLinearBroadcast() && allowRecursive) {
            // A live linear airing is re-fetched by channel once. The callback passes
            // doLiveLinearCheck as false, so the second pass lands in the final authorize branch.
            // For example, start() arrives here with allowRecursive true, and the fresh airing
            // returns with false.
            LogUtils.LOGW(TAG, "Process Airing: Live & Linear Airing");
            mContentFetcher.fetchSingleAiringByChannel(
                    airing.networkId(),
                    new PlaybackSessionAiringCallback(initialCall, false),
                    false);
        } else {
            LogUtils.LOGD(TAG, "Process Airing: Authorize");
            mMainHandler.obtainMessage(WHAT_MAIN_AUTHORIZE,
                    new AuthorizeMessageWrapper(
                            airing,
                            initialCall,
                            false,
                            clonedAuthTypes(airing.authTypes),
                            new LinkedList<>()
                    ))
                    .sendToTarget();
        }
    }

    /**
     * One step of program-change polling on the background thread. When stopped it does nothing;
     * when paused it tries again in 60 s without fetching. Otherwise it fetches the channel's
     * current airing and compares ids.
     */
    public void processProgramChange(final Airing airing) {
        LogUtils.LOGD(TAG, "Process Program Change");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Process Program Change: Playback Session Stopped");
        } else if (isPaused) {
            LogUtils.LOGD(TAG, "Process Program Change: Playback Session Paused");
            scheduleProgramChange(airing);
        } else {
            mContentFetcher.fetchSingleAiringByChannel(airing.networkId(),
                    new OutcomeCallbackWith<Airing>() {
                        @Override
                        public void onFailure() {
                            LogUtils.LOGE(TAG, "Process Program Change: Failed to Receive Airing");
                            if (mStopped) {
                                LogUtils.LOGD(TAG, "Process Program Change: Failed to Receive Airing: Playback Session Stopped");
                            } else {
                                // A failed fetch only reschedules, so polling continues while the
                                // session runs.
                                scheduleProgramChange(airing);
                            }
                        }

                        @Override
                        public void onSuccess(Airing newAiring) {
                            LogUtils.LOGD(TAG, "Process Program Change: Received Airing");
                            if (mStopped) {
                                LogUtils.LOGD(TAG, "Process Program Change: Received Airing: Playback Session Stopped");
                            } else {
                                LogUtils.LOGD(TAG, "Process Program Change: Received Airing: [original="
                                        + airing.id
                                        + ", new="
                                        + newAiring.id
                                        + "]");
                                // With the same id, polling repeats in 60 s unless the app is
                                // backgrounded. In that case polling ends until something
                                // schedules it again.
                                if (TextUtils.equals(airing.id, newAiring.id)) {
                                    LogUtils.LOGD(TAG, "Process Program Change: Received Airing: Same Program");
                                    if (!BaseAuthPlaybackSession.isSessionInBackground(BaseAuthPlaybackSession.this)) {
                                        scheduleProgramChange(newAiring);
                                    }
                                } else {
                                    LogUtils.LOGD(TAG, "Process Program Change: Received Airing: Program Changed");
                                    // Pending background work, both maintain-session and
                                    // program-change messages, is dropped before the new airing is
                                    // authorized as a non-initial call.
                                    mBackgroundHandler.removeCallbacksAndMessages(null);

                                    mMainHandler.obtainMessage(WHAT_MAIN_AUTHORIZE,
                                            new AuthorizeMessageWrapper(
                                                    newAiring,
                                                    false,
                                                    false,
                                                    BaseAuthPlaybackSession.cloneAuthTypesOf
                                                            (BaseAuthPlaybackSession.this,
                                                                    newAiring.authTypes),
                                                    new LinkedList<>()
                                            ))
                                            .sendToTarget();
                                }
                            }
                        }
                    },
                    false);
        }
    }

    /**
     * A move to anything other than PROGRAM starts one ad segment and cancels both timers, so
     * neither fires a second ad start. If an ad is already being reported, nothing changes. Any
     * transition to PROGRAM reports content.
     */
    public void processTransition(Transition transition) {
        LogUtils.LOGD(TAG, "Process Transition");
        LogUtils.LOGD(TAG, "From: " + transition.from.type + " -> To: " + transition.to.type);
        if (!transition.toContent()) {
            LogUtils.LOGD(TAG, "Transitioning Away From Content");
            if (mContentType != ContentType.AD) {
                LogUtils.LOGD(TAG, "Transitioning Away From Content: Current Content is Not Ad");

                mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);
                clearHeartbeatCheck();

                videoAnalyticsAuthSession.prepareSegmentChange();

                LogUtils.LOGD(TAG, "Transitioning Away From Content: Current Content is Not Ad: Content Type = " + ContentType.AD);
                mContentType = ContentType.AD;

                videoAnalyticsAuthSession.trackAdStart(getSessionType(), mAdBreakNum.getAndIncrement(),
                        AnalyticUtil.getPlayhead(currentAiring), buildVideoLoadData(), buildAiringMetadata());
            }
        } else {
            LogUtils.LOGD(TAG, "Transitioning To Content");
            playingContent();
        }
    }

    /**
     * Re-runs authorization with reauthorize set and with empty auth-type and error lists.
     */
    public void reauthorizeAiring(Airing airing) {
        authorizeAiring(airing, false, false,
                true, new ArrayList<>(), new LinkedList<>());
    }

    @Deprecated
    public void reauthorizeListing(Airing airing) {
        reauthorizeAiring(airing);
    }

    /**
     * Always reported as fatal.
     */
    public void reportPlaybackError(String error) {
        videoAnalyticsAuthSession.reportError(error, isPlaybackSessionActiveWithConviva(), true, isActive());
    }

    /**
     * Clears before posting, so repeated calls restart the 10-second countdown instead of stacking
     * checks.
     */
    public void scheduleHeartbeatCheck() {
        LogUtils.LOGD(TAG, "Schedule Heartbeat Check");

        clearHeartbeatCheck();

        mMainHandler.sendEmptyMessageDelayed(WHAT_MAIN_HEARTBEAT_CHECK, 10000);
    }

    /**
     * The delay comes from the data in milliseconds, as sendMessageDelayed expects, and the
     * message later runs processMaintainSession on the background thread. A null argument is only
     * logged.
     */
    public void scheduleMaintainSession(MaintainSessionData maintainSessionData) {
        LogUtils.LOGD(TAG, "Schedule Maintain Session");

        if (maintainSessionData != null) {
            LogUtils.LOGD(TAG, "Schedule Maintain Session: MaintainSessionData is Valid");

            final Message message
                    = mBackgroundHandler.obtainMessage(WHAT_BACKGROUND_MAINTAIN_SESSION,
                    maintainSessionData);
            mBackgroundHandler.sendMessageDelayed(message, maintainSessionData.delay);
        } else {
            LogUtils.LOGE(TAG, "MaintainSessionData is Null");
        }

    }

    /**
     * Posts the airing to the background thread for processProgramChange 60000 ms later. Earlier
     * pending program-change messages stay queued.
     */
    public void scheduleProgramChange(Airing airing) {
        LogUtils.LOGD(TAG, "Schedule Program Change");

        final Message message
                = mBackgroundHandler.obtainMessage(WHAT_BACKGROUND_PROGRAM_CHANGE, airing);
        mBackgroundHandler.sendMessageDelayed(message, PROGRAM_CHANGE_INTERVAL);
    }

    /**
     * Non-negative positions are truncated to whole seconds, so 90500 ms gives 90. Negative values
     * pass through unchanged before the int cast, so -1 stays -1.
     */
    public void seekStarted(long currentPositionInMs) {
        LogUtils.LOGD(TAG, "Seek Started currentPositionInMs: " + currentPositionInMs);
        if (isActive()) {
            trackSeekStart(
                    (int) (currentPositionInMs >= 0 ? TimeUnit.MILLISECONDS.toSeconds(
                            currentPositionInMs) : currentPositionInMs));
        } else {
            LogUtils.LOGW(TAG, "Called Seek Started While Session Not Active");
        }
    }

    public void seekStopped(long newPositionInMs) {
        LogUtils.LOGD(TAG, "Seek Stopped newPositionInMs: " + newPositionInMs);
        if (isActive()) {
            trackSeekStop(
                    (int) (newPositionInMs >= 0 ? TimeUnit.MILLISECONDS.toSeconds(newPositionInMs)
                            : newPositionInMs));
        } else {
            LogUtils.LOGW(TAG, "Called Seek Stopped While Session Not Active");
        }
    }

    /**
     * Throws IllegalStateException on a second call. Only the flag is set under the lock; the
     * fetch runs outside it. The fetch callback continues into processAiring with initialCall true
     * and the live-linear re-fetch enabled.
     */
    public void start() {
        LogUtils.LOGD(TAG, "Start");

        // Prevent Double Start
        synchronized (this) {
            if (mStarted) {
                throw new IllegalStateException("Already Started Session");
            }

            mStarted = true;
        }

        mContentFetcher.fetchSingleAiringByAiring(initialAiring, new PlaybackSessionAiringCallback(
                true), true);
    }

    /**
     * Sets the gate flag and the current airing first, so the start call and everything after it
     * see the analytics session as running. The affiliate id arrives asynchronously and is applied
     * only if the session was not stopped meanwhile; an error is only logged.
     */
    public void startConvivaSession(Airing airing, final SessionAuthCallback sessionAuthCallback) {
        LogUtils.LOGD(TAG, "Start Conviva Session");
        isConvivaStarted = true;
        currentAiring = airing;

        videoAnalyticsAuthSession.startConvivaSession(sessionAffiliateAnalyticsCallback.authType().name(),
                mNetworkUtils.getConnectionType(), airing, buildVideoLoadData(), buildAiringMetadata());

        sessionAuthCallback.affiliateId(new AuthAffiliateIdCallback() {
            @Override
            public void onAffiliateId(String affiliateId) {
                LogUtils.LOGD(TAG, "Start Conviva Session: Logged In");
                if (!mStopped) {
                    videoAnalyticsAuthSession.setAffiliateId(affiliateId);
                } else {
                    LogUtils.LOGD(TAG, "Start Conviva Session: Logged In: Playback Session Stopped");
                }
            }

            @Override
            public void onError() {
                LogUtils.LOGD(TAG, "Start Conviva Session: Not Logged In: Error Getting Affiliate ID");
                if (mStopped) {
                    LogUtils.LOGD(TAG, "Start Conviva Session: Logged In: Playback Session Stopped");
                }
            }
        });
    }

    public void startStreamLimiting() {
    }

    /**
     * Idempotent: a second call returns at once. The session stop is reported first. Progress,
     * both queues and the background thread are torn down only outside the background state; in
     * the background they remain, but both callbacks drop messages once mStopped is set.
     */
    public void stop() {
        LogUtils.LOGD(TAG, "Stop");

        if (mStopped) {
            LogUtils.LOGD(TAG, "Stop: Playback Session Already Stopped");
            return;
        }

        mStopped = true;

        videoAnalyticsAuthSession.trackSessionStop(getSessionType(), mLoadingStarted.get(), currentAiring.hasEspnId3Heartbeats());

        if (!isInBackground) {
            progressTracker.stop();
            mBackgroundHandler.removeCallbacksAndMessages(null);
            mMainHandler.removeCallbacksAndMessages(null);

            // quit() ends the looper without handling the remaining messages, and a quit
            // HandlerThread cannot run again.
            mBackgroundHandlerThread.quit();
        }

        isVideoPausedBeforePlaying = false;
    }

    /**
     * Connectivity is sampled from the active network; null network info counts as disconnected.
     */
    public void trackBufferingStart() {
        LogUtils.LOGD(TAG, "Track Buffering Start");

        // Get Connectivity
        final NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
        final boolean connectivity = networkInfo != null && networkInfo.isConnectedOrConnecting();

        videoAnalyticsAuthSession.trackBufferingStart(getSessionType(), connectivity, initialAiring.hasEspnId3Heartbeats(), buildVideoLoadData(), buildAiringMetadata());

        LogUtils.LOGD(TAG, "Track Buffering Start: isConnected - " + connectivity);

        if (initialAiring.hasEspnId3Heartbeats()) {
            LogUtils.LOGD(TAG, "Track Buffering Start: isConnected - " + connectivity + " Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Buffering Start: isConnected - " + connectivity + " Heartbeat Stream: Tracking Started");
                // Only on heartbeat streams where tracking has begun is connectivity remembered
                // and the heartbeat check cancelled, so the stall is not taken for a heartbeat
                // gap.
                mLastTrackingCallBuffer.set(connectivity);

                clearHeartbeatCheck();
            } else {
                LogUtils.LOGD(TAG, "Track Buffering Start: isConnected - " + connectivity + " Heartbeat Stream: Tracking Not Started");
                mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Buffering Start: isConnected - " + connectivity + " Non-Heartbeat Stream");
            // Non-heartbeat streams always count as a buffer.
            mLastTrackingCallBuffer.set(true);
        }
    }

    /**
     * Labels the stall from mLastTrackingCallBuffer: true gives Previous Buffer and false gives
     * Previous Pause.
     */
    public void trackBufferingStop() {
        LogUtils.LOGD(TAG, "Track Buffering Stop");
        final String trackingType;
        if (mLastTrackingCallBuffer.get()) {
            trackingType = "Previous Buffer";
        } else {
            trackingType = "Previous Pause";
        }

        videoAnalyticsAuthSession.trackBufferingStop(getSessionType(), mLastTrackingCallBuffer.get(), initialAiring.hasEspnId3Heartbeats(), buildVideoLoadData(), buildAiringMetadata());

        LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType);

        if (initialAiring.hasEspnId3Heartbeats()) {
            LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType + ": Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType + ": Heartbeat Stream: Tracking Started");
                // On content, the heartbeat clock restarts now, so the 20-second gap is measured
                // from the end of the stall. For example, a 30-second stall no longer triggers an
                // ad switch at the next check.
                if (mContentType == ContentType.CONTENT) {
                    LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType + ": Heartbeat Stream: Tracking Started: Is Content");
                    mLastHeartbeat = System.nanoTime();
                    scheduleHeartbeatCheck();
                }
            } else {
                LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType + ": Heartbeat Stream: Tracking Not Started");
                // Tracking has not begun, so the 15-second initial-start fallback cancelled at
                // buffering start is re-armed.
                mMainHandler.sendEmptyMessageDelayed(WHAT_MAIN_START_INITIAL, 15000);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Buffering Stop: " + trackingType + ": Non-Heartbeat Stream");
        }
    }

    /**
     * Updates the airing and ad id before reporting, so the load data and metadata describe the
     * new program. The ad-break count is read without incrementing.
     */
    public void trackProgramChange(Airing airing, final String adId) {
        LogUtils.LOGD(TAG, "Track Program Change");

        // Update Airing
        currentAiring = airing;
        mAdvertisingId = adId;

        // Send Analytics
        videoAnalyticsAuthSession.trackProgramChange(getSessionType(), currentAiring.hasEspnId3Heartbeats(), buildContentType(), mAdBreakNum.get(), airing,
                        authenticatedSessionCallback, sessionAnalyticsCallback, sessionAffiliateAnalyticsCallback, buildVideoLoadData(), buildAiringMetadata(), adId);
    }

    /**
     * Reports the seek start, then pauses heartbeat timing on heartbeat streams so the seek does
     * not count as a gap.
     */
    public void trackSeekStart(int currentPositionInSeconds) {
        LogUtils.LOGD(TAG, "Track Seek Start");

        videoAnalyticsAuthSession.trackSeekStart(getSessionType(), initialAiring.hasEspnId3Heartbeats(), currentPositionInSeconds, buildVideoLoadData(), buildAiringMetadata());

        if (initialAiring.hasEspnId3Heartbeats()) {
            LogUtils.LOGD(TAG, "Track Seek Start: Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Seek Start: Heartbeat Stream: Tracking Started");
                clearHeartbeatCheck();
            } else {
                LogUtils.LOGD(TAG, "Track Seek Start: Heartbeat Stream: Tracking Not Started");
                mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Seek Start: Non-Heartbeat Stream");
        }
    }

    /**
     * Mirrors trackBufferingStop: on content the heartbeat clock resets and the check is
     * rescheduled, and before tracking begins the initial-start fallback is re-armed.
     */
    public void trackSeekStop(int newPositionInSeconds) {
        LogUtils.LOGD(TAG, "Track Seek Stop");

        videoAnalyticsAuthSession.trackSeekStop(getSessionType(), initialAiring.hasEspnId3Heartbeats(), newPositionInSeconds, buildVideoLoadData(), buildAiringMetadata());

        if (initialAiring.hasEspnId3Heartbeats()) {

            LogUtils.LOGD(TAG, "Track Seek Stop: Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Seek Stop: Heartbeat Stream: Tracking Started");
                if (mContentType == ContentType.CONTENT) {
                    mLastHeartbeat = System.nanoTime();
                    scheduleHeartbeatCheck();
                }
            } else {
                LogUtils.LOGD(TAG, "Track Seek Stop: Heartbeat Stream: Tracking Not Started");
                mMainHandler.sendEmptyMessageDelayed(WHAT_MAIN_START_INITIAL, 15000);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Seek Stop: Non-Heartbeat Stream");
        }

    }

    /**
     * Uses the initial airing's heartbeat flag, as the buffering, seek and pause paths do; play,
     * program change and stop use the current airing.
     */
    public void trackVideoComplete() {
        LogUtils.LOGD(TAG, "Track Video Complete");
        videoAnalyticsAuthSession.trackVideoComplete(getSessionType(), initialAiring.hasEspnId3Heartbeats());
    }

    /**
     * Passes whether a play has happened and whether loading has started.
     */
    public void trackVideoLoad() {
        LogUtils.LOGD(TAG, "Track Video Load");
        videoAnalyticsAuthSession.trackVideoLoad(getSessionType(), mInitialPlay.get(), mLoadingStarted.get(),
                buildVideoLoadData(), buildAiringMetadata());
    }

    /**
     * The ad flag tells analytics whether the pause happened during an ad segment. Heartbeat
     * timers are cancelled while paused, and isPaused makes program-change polling wait.
     */
    public void trackVideoPause() {
        LogUtils.LOGD(TAG, "Track Video Pause");

        videoAnalyticsAuthSession.trackVideoPause(getSessionType(), mContentType == ContentType.AD, initialAiring.hasEspnId3Heartbeats());

        if (initialAiring.hasEspnId3Heartbeats()) {
            LogUtils.LOGD(TAG, "Track Video Pause: Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Video Pause: Heartbeat Stream: Tracking Started");
                clearHeartbeatCheck();
            } else {
                LogUtils.LOGD(TAG, "Track Video Pause: Tracking Not Started");
                mMainHandler.removeMessages(WHAT_MAIN_START_INITIAL);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Video Pause: Non-Heartbeat Stream");
        }

        this.isPaused = true;
    }

    /**
     * mInitialPlay is set before reporting. getAndSet passes the previous loading flag: false on
     * the first play and true afterward. For heartbeat streams, either the 10-second check
     * restarts or, before tracking begins, the 15-second fallback is armed.
     */
    public void trackVideoPlay() {
        LogUtils.LOGD(TAG, "Track Video Play");
        mInitialPlay.set(true);

        videoAnalyticsAuthSession.trackVideoPlay(getSessionType(), currentAiring.hasEspnId3Heartbeats(),
                mLoadingStarted.getAndSet(true), buildVideoLoadData(), buildAiringMetadata());


        if (currentAiring.hasEspnId3Heartbeats()) {
            LogUtils.LOGD(TAG, "Track Video Play: Heartbeat Stream");
            if (videoAnalyticsAuthSession.isTrackingStarted()) {
                LogUtils.LOGD(TAG, "Track Video Play: Heartbeat Stream: Tracking Already Started");
                scheduleHeartbeatCheck();
            } else {
                LogUtils.LOGD(TAG, "Track Video Play: Heartbeat Stream: Tracking Not Started");
                mMainHandler.sendEmptyMessageDelayed(WHAT_MAIN_START_INITIAL, 15000);
            }
        } else {
            LogUtils.LOGD(TAG, "Track Video Play: Non-Heartbeat Stream");
        }

        // Clearing isPaused lets the next program-change poll fetch again.
        this.isPaused = false;
    }

    public void updateConvivaData(Map<String, Object> metadata, String message) {
    }

    public void updateConvivaData(Map<String, Object> metadata) {
    }

    public void videoSizeChanged(int videoWidth, int videoHeight) {
        if (isPlaybackSessionActiveWithConviva()) {
            videoAnalyticsAuthSession.videoSizeChanged(videoWidth, videoHeight, isPlaybackSessionActiveWithConviva());
        }
    }

    /**
     * Kind of segment last reported; NONE holds only until the first classification.
     */
    public enum ContentType {
        NONE,
        CONTENT,
        AD
    }

    /**
     * Parameters for a delayed maintain-session message. delay is in milliseconds, because it is
     * passed straight to sendMessageDelayed.
     */
    public static class MaintainSessionData {
        public final long delay;
        public final String url;
        public final String token;
        public final boolean useGet;

        public MaintainSessionData(long delay, String url, String token, boolean useGet) {
            super();
            this.delay = delay;
            this.url = url;
            this.token = token;
            this.useGet = useGet;
        }
    }

    /**
     * Payload of WHAT_MAIN_AUTHORIZE and WHAT_MULTIPLE_AUTH_FLOW. authTypes must be non-null for
     * the multiple-auth branch, which calls isEmpty(). errorHandlerData holds queued error
     * Messages, searched by priority once the auth types run out.
     */
    public static class AuthorizeMessageWrapper {

        public final Airing airing;
        public final boolean initialCall;
        public final boolean startSessionCheck;
        public final List<String> authTypes;
        public final List<Message> errorHandlerData;

        public AuthorizeMessageWrapper(Airing airing, boolean initialCall, boolean startSessionCheck,
                                       List<String> authTypes, List<Message> errorHandlerData) {
            super();
            this.airing = airing;
            this.initialCall = initialCall;
            this.startSessionCheck = startSessionCheck;
            this.authTypes = authTypes;
            this.errorHandlerData = errorHandlerData;
        }
    }

    /**
     * Payload of the session-started, session-restarted and program-change main messages.
     */
    public static class AiringStartSessionMessageWrapper {
        final StartSessionResponse startSessionResponse;
        final Airing airing;
        final boolean ipAuth;
        final SessionAuthorization sessionAuthorization;
        final String advertisingId;
        final String token;
        final TokenType tokenType;

        public AiringStartSessionMessageWrapper(StartSessionResponse startSessionResponse,
                                                Airing airing,
                                                SessionAuthorization sessionAuthorization,
                                                boolean ipAuth,
                                                String advertisingId,
                                                String token,
                                                TokenType tokenType) {
            super();
            this.startSessionResponse = startSessionResponse;
            this.airing = airing;
            this.ipAuth = ipAuth;
            this.sessionAuthorization = sessionAuthorization;
            this.advertisingId = advertisingId;
            this.token = token;
            this.tokenType = tokenType;
        }
    }

    /**
     * Payload of the shield start, restart and program-change messages. On start, a null
     * shieldResponse is reported as a failure.
     */
    public static class AiringShieldMessageWrapper {
        final ShieldResponse shieldResponse;
        final Airing airing;
        final SessionAuthorization sessionAuthorization;
        final boolean ipAuth;
        final String advertisingId;
        final String token;
        final TokenType tokenType;

        public AiringShieldMessageWrapper(ShieldResponse shieldResponse,
                                          Airing airing,
                                          SessionAuthorization sessionAuthorization,
                                          boolean ipAuth,
                                          String advertisingId,
                                          String token,
                                          TokenType tokenType) {
            super();
            this.shieldResponse = shieldResponse;
            this.airing = airing;
            this.sessionAuthorization = sessionAuthorization;
            this.ipAuth = ipAuth;
            this.advertisingId = advertisingId;
            this.token = token;
            this.tokenType = tokenType;
        }
    }

    /**
     * Element of a heartbeat JSON array, filled by Moshi from its id and type fields.
     */
    public static class Heartbeat {

        private String id;
        private String type;

        /**
         * SLATE or COMMERCIAL, in any letter case, marks a non-content heartbeat; a null or any
         * other type counts as content.
         */
        public boolean nonContent() {
            return type != null && (type.equalsIgnoreCase("SLATE") || type
                    .equalsIgnoreCase("COMMERCIAL"));
        }
    }

    public static class Transition {

        protected Target from;
        protected Target to;

        /**
         * Only a PROGRAM target, in any letter case, counts as content; a missing target or type
         * counts as leaving content.
         */
        public boolean toContent() {
            return to != null && to.type != null && to.type.equalsIgnoreCase("PROGRAM");
        }

        public static class Target {

            protected String type;
            private String id;

            private Target() {
            }
        }
    }

    /**
     * Runs on the private HandlerThread. When stopped, it returns true for every message so
     * nothing is processed; unknown codes return false.
     */
    public class BackgroundHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (!mStopped) {
                switch (msg.what) {
                    case BaseAuthPlaybackSession.WHAT_BACKGROUND_MAINTAIN_SESSION:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Background Maintain Session Message Received");
                        processMaintainSession((MaintainSessionData) msg.obj);
                        return true;
                    case BaseAuthPlaybackSession.WHAT_BACKGROUND_PROGRAM_CHANGE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Background Program Change Message Received");
                        processProgramChange((Airing) msg.obj);
                        return true;
                    default:
                        LogUtils.LOGW(BaseAuthPlaybackSession.TAG, "Background: Unknown Message Received");
                        break;
                }
            } else {
                LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Background Handler Received Message: Playback Session Stopped");
                return true;
            }
            return false;
        }
    }

    /**
     * Runs on the main looper and turns queued results into callback calls, analytics reports and,
     * for failures, stop(). Each failure case that stops reports the error first, except blackout,
     * which only notifies and stops.
     */
    public class MainHandlerCallback implements Handler.Callback {

        /**
         * Priority order for stored errors: WHAT_NOT_MVPD_AUTHORIZED first, then
         * WHAT_NOT_DIRECT_AUTHENTICATED, then WHAT_NOT_MVPD_AUTHENTICATED.
         */
        private List<Integer> priorityErrorCodeList() {
            List<Integer> codeList = new ArrayList<>();
            codeList.add(WHAT_NOT_MVPD_AUTHORIZED);
            codeList.add(WHAT_NOT_DIRECT_AUTHENTICATED);
            codeList.add(WHAT_NOT_MVPD_AUTHENTICATED);
            return codeList;
        }

        /**
         * Returns the first stored message with the given what code, or null; list order only
         * matters among duplicates.
         */
        private Message findPriorityErrorMessage(List<Message> messages, int error) {
            return messages.stream().filter(message -> message.what == error).findFirst().orElse(null);
        }

        /**
         * Sends the single highest-priority stored error, whatever the list order, so a list
         * holding codes 22 then 24 sends the 24 message. With none stored, a generic Playback
         * Error failure is posted, which stops the session.
         */
        private void sendErrorHandlerData(AuthorizeMessageWrapper amw) {
            for (int error : priorityErrorCodeList()) {
                final Message message = findPriorityErrorMessage(amw.errorHandlerData, error);
                if (message != null) {
                    message.sendToTarget();
                    return;
                }
            }
            mMainHandler.obtainMessage(WHAT_MAIN_SESSION_FAILURE,
                    new SessionFailureWrapper(PLAY_BACK_ERROR, PLAY_BACK_ERROR)).sendToTarget();
        }

        @Override
        public boolean handleMessage(Message msg) {
            // ex starts as the empty string and serves as the fallback URL or error text below.
            if (!mStopped) {
                String ex = "";
                switch (msg.what) {
                    case BaseAuthPlaybackSession.WHAT_MAIN_AUTHORIZE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Authorize Message Received");
                        authorizeAiring((AuthorizeMessageWrapper) msg.obj);
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_SESSION_STARTED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Session Started Message Received");

                        AiringStartSessionMessageWrapper ssmw = (AiringStartSessionMessageWrapper) msg.obj;
                        // A null start-session response gives an empty playback URL.
                        final String playbackUrl = ssmw.startSessionResponse != null ? ssmw.startSessionResponse.playbackUrl() : ex;

                        // Analytics are initialized before the session-started callback, so they
                        // hold the airing, URL and ad id first.
                        initializeAnalytics(ssmw.airing, playbackUrl, ssmw.advertisingId);

                        authenticatedSessionCallback.onSessionStarted(ssmw.airing, playbackUrl,
                                ssmw.sessionAuthorization, StreamType.HLS, "", ssmw.advertisingId,
                                ssmw.token, ssmw.tokenType);

                        // Stream limiting starts only when authorization was not IP-based; the
                        // hook is empty here.
                        if (!ssmw.ipAuth) {
                            startStreamLimiting();
                        }

                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_SESSION_RESTARTED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Session Restarted Message Received");

                        ssmw = (AiringStartSessionMessageWrapper) msg.obj;
                        String streamUrl = ssmw.startSessionResponse != null ? ssmw.startSessionResponse.playbackUrl() : ex;

                        authenticatedSessionCallback.onSessionReAuthorized(streamUrl, ssmw.sessionAuthorization);

                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_PROGRAM_CHANGE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Program Change Message Received");

                        ssmw = (AiringStartSessionMessageWrapper) msg.obj;
                        authenticatedSessionCallback.onProgramChanged(ssmw.airing, ssmw.sessionAuthorization);

                        trackProgramChange(ssmw.airing, ssmw.advertisingId);

                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_TOKEN_UPDATED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Token Updated Message Received");
                        authenticatedSessionCallback.onTokenUpdated((SessionAuthorization) msg.obj);
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_SESSION_FAILURE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Session Failure Message Received");

                        SessionFailureWrapper sfw = (SessionFailureWrapper) msg.obj;
                        // The failure wrapper supplies both message and cause to the callback;
                        // only the message is reported to analytics.
                        authenticatedSessionCallback.onSessionFailure(sfw.getMessage(), sfw.getCause());
                        reportPlaybackError(sfw.getMessage());
                        stop();
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_SESSION_FAILURE_TEXT:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Session Failure w/ Text Message Received");
                        authenticatedSessionCallback.onSessionFailure((String) msg.obj);
                        reportPlaybackError((String) msg.obj);
                        stop();
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_BLACKOUT:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Blackout Message Received");
                        authenticatedSessionCallback.onBlackedOut((String) msg.obj);
                        stop();
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_AUTHORIZE_FAILURE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Authorize Failure Message Received");
                        authenticatedSessionCallback.onAuthorizedFailure((String) msg.obj);
                        reportPlaybackError((String) msg.obj);
                        stop();
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_AUTHENTICATION_FAILURE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Authentication Failure Message Received");
                        authenticatedSessionCallback.onAuthenticationFailure();
                        reportPlaybackError("Authentication Failure");
                        stop();
                        return true;
                    case BaseAuthPlaybackSession.WHAT_MAIN_START_INITIAL:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Start Initial Message Received");
                        runInitialStart(BaseAuthPlaybackSession.this);
                        // Timer and metadata cases break and so return false, letting the Handler
                        // fall through to its own handleMessage.
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_HEARTBEAT_CHECK:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Heartbeat Check Message Received");
                        runHeartbeatCheck(BaseAuthPlaybackSession.this);
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_PROCESS_HEARTBEAT:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Process Heartbeat Message Received");
                        if (msg.obj instanceof StringId3Metadata) {
                            extractHeartbeatFromString(BaseAuthPlaybackSession.this, (StringId3Metadata) msg.obj);
                        } else if (msg.obj instanceof PrivId3Metadata) {
                            extractHeartbeatFromPriv(BaseAuthPlaybackSession.this, (PrivId3Metadata) msg.obj);
                        }
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_PROCESS_TRANSITION:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Process Transition Message Received");
                        if (msg.obj instanceof String) {
                            extractTransitionFromString(BaseAuthPlaybackSession.this, (String) msg.obj);
                        } else if (msg.obj instanceof PrivId3Metadata) {
                            extractTransitionFromPriv(BaseAuthPlaybackSession.this, (PrivId3Metadata) msg.obj);
                        }
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_PROCESS_WATERMARK:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Process Watermark Message Received");
                        if (msg.obj instanceof String) {
                            runWatermarkProcessing(BaseAuthPlaybackSession.this, (String) msg.obj);
                        } else if (msg.obj instanceof PrivId3Metadata) {
                            // PRIV watermark frames send the frame's owner string directly, with
                            // no marker search or slicing.
                            sendWatermarkFor(BaseAuthPlaybackSession.this, ((PrivId3Metadata) msg.obj).owner);
                        }
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_CONVIVA_SESSION_STARTED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Conviva Session Started");
                        // The payload is either the airing-and-callback pair or a bare Airing,
                        // which uses the session's own auth callback.
                        Object obj = msg.obj;
                        if (obj instanceof ConvivaTrackerData) {
                            ConvivaTrackerData data = (ConvivaTrackerData) obj;
                            startConvivaSession(ConvivaTrackerData.airingOf(data), ConvivaTrackerData.sessionCallbackOf(data));
                        } else {
                            startConvivaSession((Airing) msg.obj, mSessionAuthCallback);
                        }
                        break;
                    case BaseAuthPlaybackSession.WHAT_MAIN_START_SHIELD:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Shield Started Message Received");

                        AiringShieldMessageWrapper aswd = (AiringShieldMessageWrapper) msg.obj;

                        // A response with a non-empty stream URL starts the session. Otherwise the
                        // response's error text, or an empty string, is reported without stopping
                        // the session.
                        if (aswd.shieldResponse != null && !TextUtils.isEmpty(aswd.shieldResponse.stream)) {

                            initializeAnalytics(aswd.airing, aswd.shieldResponse, aswd.advertisingId);
                            StreamType streamType = StreamType.HLS;
                            String drm = "";

                            if (aswd.shieldResponse.streamInfo != null) {
                                // The defaults, HLS and an empty DRM URL, are replaced only by
                                // non-null values from streamInfo.
                                streamType =
                                        aswd.shieldResponse.streamInfo.streamType != null
                                                ? aswd.shieldResponse.streamInfo.streamType
                                                : streamType;

                                drm = aswd.shieldResponse.streamInfo.licenseAcquisitionUrl != null ?
                                        aswd.shieldResponse.streamInfo.licenseAcquisitionUrl : drm;
                            }

                            authenticatedSessionCallback.onSessionStarted(aswd.airing,
                                    aswd.shieldResponse.stream, aswd.sessionAuthorization,
                                    streamType, drm, aswd.advertisingId, aswd.token, aswd.tokenType);
                        } else {
                            ex = aswd.shieldResponse != null && !TextUtils
                                    .isEmpty(aswd.shieldResponse.error) ? aswd.shieldResponse.error : ex;
                            authenticatedSessionCallback.onSessionFailure(ex);
                            reportPlaybackError(ex);
                        }

                        // Runs whether the shield start succeeded or failed.
                        if (!aswd.ipAuth) {
                            startStreamLimiting();
                        }

                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_MAIN_SHIELD_SESSION_RESTARTED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Session Restarted Message Received");
                        aswd = (AiringShieldMessageWrapper) msg.obj;

                        authenticatedSessionCallback.onSessionReAuthorized(aswd.shieldResponse.stream, aswd.sessionAuthorization);

                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_MAIN_SHIELD_PROGRAM_CHANGE:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Program Change Message Received for Shield");

                        aswd = (AiringShieldMessageWrapper) msg.obj;
                        authenticatedSessionCallback.onProgramChanged(aswd.airing, aswd.sessionAuthorization);

                        trackProgramChange(aswd.airing, aswd.advertisingId);

                        return true;

                    case
                            BaseAuthPlaybackSession.WHAT_MULTIPLE_AUTH_FLOW:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Multiple Auth flow Message Received");
                        AuthorizeMessageWrapper amw = (AuthorizeMessageWrapper) msg.obj;

                        // Authorization is retried while auth types remain; once they are empty,
                        // the stored errors decide the failure.
                        if (!amw.authTypes.isEmpty()) {
                            authorizeAiring((AuthorizeMessageWrapper) msg.obj);
                        } else
                            sendErrorHandlerData(amw);
                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_NOT_MVPD_AUTHENTICATED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Mvpd Authenticated Failure Message Received");
                        authenticatedSessionCallback.onMVPDAuthenticationFailure((String) msg.obj);
                        reportPlaybackError((String) msg.obj);
                        stop();
                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_NOT_DIRECT_AUTHENTICATED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Direct Not entitled Authorize Failure Message Received");
                        authenticatedSessionCallback.onDirectAuthenticationFailure((String) msg.obj);
                        reportPlaybackError((String) msg.obj);
                        stop();
                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_NOT_MVPD_AUTHORIZED:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Mvpd Authorize Failure Message Received");
                        authenticatedSessionCallback.onAuthorizedFailure((String) msg.obj);
                        reportPlaybackError((String) msg.obj);
                        stop();
                        return true;
                    case
                            BaseAuthPlaybackSession.WHAT_MULTIPLE_AUTH_FLOW_REPORT_ERROR:
                        LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Multiple Auth flow Error Message Received");
                        Object updatableObject = msg.obj;

                        // Accepts either a failure wrapper or plain text as the error source.
                        String errorMessage = updatableObject instanceof SessionFailureWrapper ? ((SessionFailureWrapper) updatableObject).getMessage() : (String) msg.obj;

                        authenticatedSessionCallback.onReportMultiAuthError(errorMessage);
                        return true;
                    default:
                        LogUtils.LOGW(BaseAuthPlaybackSession.TAG, "Main: Unknown Message Received");
                }
                // Reached by the break cases and by unknown codes.
                return false;
            } else {
                LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Main Handler Received Message: Playback Session Stopped");
                // Messages arriving after stop are consumed silently, so late network results do
                // not reach the callbacks.
                return true;
            }
        }
    }

    /**
     * Continues the fetch started by start() or by the live-linear re-fetch; doLiveLinearCheck
     * becomes processAiring's allowRecursive.
     */
    public class PlaybackSessionAiringCallback
            implements
            OutcomeCallbackWith<Airing> {

        protected final boolean initialCall;
        protected final boolean doLiveLinearCheck;

        public PlaybackSessionAiringCallback(boolean initialCall) {
            // The single-argument form keeps the live-linear re-fetch enabled, as start() uses it.
            this(initialCall, true);
        }

        public PlaybackSessionAiringCallback(boolean initialCall, boolean doLiveLinearCheck) {
            super();
            this.initialCall = initialCall;
            this.doLiveLinearCheck = doLiveLinearCheck;
        }

        /**
         * A failed fetch ends a running session with a generic failure message.
         */
        @Override
        public void onFailure() {
            LogUtils.LOGE(BaseAuthPlaybackSession.TAG, "Failed to Receive Airing");
            if (mStopped) {
                LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Failed to Receive Airing: Playback Session Stopped");
            } else {
                mMainHandler.obtainMessage(BaseAuthPlaybackSession.WHAT_MAIN_SESSION_FAILURE,
                        new SessionFailureWrapper("Failed to receive airing", null)).sendToTarget();
            }
        }

        @Override
        public void onSuccess(final Airing airing) {
            LogUtils.LOGD(BaseAuthPlaybackSession.TAG, "Received Airing");
            // When no id exists, an anonymous one is fetched first. Success and failure both
            // continue into processAiring, so a failed id fetch does not block playback.
            if (!mSwidManager.swidAvailable()) {
                mSwidFetcher.fetchAnonymousSwid(new OutcomeCallback() {
                    @Override
                    public void onFailure() {
                        getOuterSession().processAiring(airing, initialCall, doLiveLinearCheck);
                    }

                    @Override
                    public void onSuccess() {
                        getOuterSession().processAiring(airing, initialCall, doLiveLinearCheck);
                    }
                });
            } else {
                processAiring(airing, initialCall, doLiveLinearCheck);
            }
        }

        /**
         * Lets the anonymous callback above reach the outer session.
         */
        final BaseAuthPlaybackSession getOuterSession() {
            return BaseAuthPlaybackSession.this;
        }
    }

    /**
     * Immutable pair of airing and auth callback, carried by the main-handler message that starts
     * the analytics session.
     */
    public final static class ConvivaTrackerData {
        private final Airing airing;
        private final SessionAuthCallback sessionAuthCallback;

        public ConvivaTrackerData(Airing airing, SessionAuthCallback sessionAuthCallback) {
            this.airing = airing;
            this.sessionAuthCallback = sessionAuthCallback;
        }

        public static Airing airingOf(ConvivaTrackerData instance) {
            return instance.airing;
        }

        public static SessionAuthCallback sessionCallbackOf(ConvivaTrackerData instance) {
            return instance.sessionAuthCallback;
        }

        public Airing airing() {
            return airing;
        }

        /**
         * Equal when the other object is exactly this class and both fields match by equals;
         * Arrays.equals allows null fields.
         */
        @Override
        public final boolean equals(Object o) {
            if (o == null || ConvivaTrackerData.class != o.getClass())
                return false;
            ConvivaTrackerData r = (ConvivaTrackerData) o;
            return
                    Arrays.equals(new Object[]{airing, sessionAuthCallback},
                            new Object[]{r.airing, r.sessionAuthCallback});
        }

        /**
         * Consistent with equals: the class hash plus 31 times the array hash of the two fields.
         */
        @Override
        public final int hashCode() {
            return ConvivaTrackerData.class.hashCode() + 31 * Arrays
                    .hashCode(new Object[]{airing, sessionAuthCallback});
        }

        public SessionAuthCallback sessionAuthCallback() {
            return sessionAuthCallback;
        }

        @Override
        public final String toString() {

            final String fieldNames = "airing;sessionAuthCallback";
            // The field-name constant is never empty, so split yields two names that match objs by
            // index, giving the simple class name followed by [airing=...,
            // sessionAuthCallback=...].
            final String[] fieldNameArray = (fieldNames == null || fieldNames.length() == 0) ? new String[0] : fieldNames
                    .split(";");
            final Object objs[] = {
                    airing,
                    sessionAuthCallback
            };
            final StringBuilder sb = new StringBuilder();
            sb.append(ConvivaTrackerData.class.getSimpleName());
            sb.append("[");
            for (int i = 0; i < fieldNameArray.length; ++i) {
                sb.append(fieldNameArray[i]);
                sb.append("=");
                sb.append(objs[i]);
                if (i != fieldNameArray.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("]");
            return sb.toString();
        }

    }
}
