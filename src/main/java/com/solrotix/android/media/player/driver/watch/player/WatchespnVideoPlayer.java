/*
 * Adapts a concrete video player, supplied by subclasses through the abstract methods, to an
 * optional authenticated playback session from the Watchespn SDK and to an RxJava stream of
 * PlayerMessage objects. An unauthenticated player is initialized directly in the constructor. An
 * authenticated one starts an SDK session, and the player is initialized only when that session
 * calls back with a stream URL and authorization. Subclasses call the protected handle methods on
 * player events. Most of them forward the event to the session while it exists and is active, then
 * publish a message. Three inner callbacks answer the SDK's analytics, lifecycle and progress
 * queries from this object's fields, and mActivityActive, set by onResume and onPause, decides
 * whether a session may start or keep running.
 */
package com.solrotix.android.media.player.driver.watch.player;

import android.content.Context;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.solrotix.android.media.R;
import com.solrotix.android.media.player.driver.watch.player.captions.CaptionsProvider;
import com.solrotix.android.media.player.driver.watch.player.model.MessageType;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerAiringUpdateMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerAuthorizationErrorMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerErrorMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerMetadataMessage;
import com.solrotix.android.media.player.driver.watch.player.model.PlayerSizeChangeMessage;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.analytics.videosession.AiringVideoSession;
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback;
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.SessionAuthorization;
import com.solrotix.watchespn.sdk.StreamType;
import com.solrotix.watchespn.sdk.TokenType;
import com.solrotix.watchespn.sdk.Watchespn;
import com.solrotix.watchespn.sdk.progress.PlayerProgressCallback;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public abstract class WatchespnVideoPlayer<I> {

    private static final String TAG = WatchespnVideoPlayer.class.getCanonicalName();
    protected static final String HEADER_SET_COOKIE = "Set-Cookie";

    protected final boolean isAuthenticated;
    protected final boolean isLiveVideo;
    private final boolean mIsChromecasting;
    private final boolean mPreRoll;
    private final String mPlayLocation;
    private final String mScreen;
    private final String mPlayerAuthError;
    private final String mPlayerBlackoutError;
    private final String mSrcApp;
    private final Airing mAiring;
    /**
     * Separates the first render start, reported as playbackStarted, from later ones, reported as
     * playbackResumed. getAndSet makes only one caller see false.
     */
    protected final AtomicBoolean initialRenderStarted = new AtomicBoolean(false);
    /**
     * SerializedSubject lets player and SDK callbacks call onNext from different threads without
     * breaking Rx's serial emission rule. Because the subject wraps a PublishSubject, subscribers
     * receive only messages emitted after they subscribe, with no replay.
     */
    protected final Subject<PlayerMessage, PlayerMessage> subject = new SerializedSubject<>(PublishSubject.create());
    @NonNull
    protected final CaptionsProvider<I> mCaptionsProvider;

    protected String streamUrl;

    /**
     * Milliseconds. The progress callback converts server seconds into it, and a positive value
     * makes the analytics callback report the playback as resumed.
     */
    protected long lastPosition;
    protected final Watchespn mWatchespnSdk;
    /**
     * Starts true, so a session that authorizes before any onPause may start the player.
     */
    protected final AtomicBoolean mActivityActive = new AtomicBoolean(true);
    /**
     * Null for unauthenticated players, for airings with neither auth type, and after
     * cleanupSessions. Every use checks for null and isActive first.
     */
    protected BaseAuthPlaybackSession mAuthenticatedPlaybackSession;
    protected long mTotalTimePlayed = 0L;
    /**
     * Wall-clock milliseconds, set in handleLoaded.
     */
    protected long mStartTime = 0L;
    /**
     * Keeps startPlaybackSession from initializing the player twice. restartOnReAuthorization
     * ignores it and always reinitializes.
     */
    private boolean mPlayerInitialized = false;
    private String mStartType;
    private String mPlayerOrientation;
    private String mVideoType;
    protected int surfaceWidth = 0;
    protected int surfaceHeight = 0;

    /**
     * Delegates with null analytics metadata, so customMetadata() reports null for players built
     * this way.
     */
    public WatchespnVideoPlayer(@NonNull Context context, boolean isAuthenticated, String streamUrl, boolean isLiveVideo,
                                long lastPosition, Watchespn watchespnSdk, String playLocation, String screen,
                                String startType, String videoType, String playerOrientation, boolean isChromecasting,
                                boolean preRoll, String srcApp, Airing airing, SessionAuthCallback callback,
                                SessionAffiliateAnalyticsCallback affiliateAnalyticsCallback,
                                @NonNull CaptionsProvider<I> captionsProvider, int surfaceHeight, int surfaceWidth) {
        this(context, isAuthenticated, streamUrl, isLiveVideo, lastPosition, watchespnSdk, playLocation, screen,
                startType, videoType, playerOrientation, isChromecasting, preRoll, srcApp, airing, callback,
                affiliateAnalyticsCallback, captionsProvider, surfaceHeight, surfaceWidth, null);
    }

    /**
     * Every field is assigned before initializePlayer or the session start, because both paths
     * read them. initializePlayer is a subclass method run from this superclass constructor, so it
     * executes before the subclass's own field initializers and constructor body.
     */
    public WatchespnVideoPlayer(@NonNull Context context, boolean isAuthenticated, String streamUrl, boolean isLiveVideo,
                                long lastPosition, Watchespn watchespnSdk, String playLocation, String screen,
                                String startType, String videoType, String playerOrientation, boolean isChromecasting,
                                boolean preRoll, String srcApp, Airing airing, SessionAuthCallback sessionAuthCallback,
                                SessionAffiliateAnalyticsCallback affiliateAnalyticsCallback,
                                CaptionsProvider<I> captionsProvider, int surfaceHeight, int surfaceWidth,
                                HashMap<String, String> analyticsMetadata) {
        this.isAuthenticated = isAuthenticated;
        this.streamUrl = streamUrl;
        this.isLiveVideo = isLiveVideo;
        this.lastPosition = lastPosition;
        this.mWatchespnSdk = watchespnSdk;
        this.mPlayLocation = playLocation;
        this.mIsChromecasting = isChromecasting;
        this.mPreRoll = preRoll;
        this.mPlayerOrientation = playerOrientation;
        this.mScreen = screen;
        this.mStartType = startType;
        this.mVideoType = videoType;
        this.mSrcApp = srcApp;
        this.mAiring = airing;
        this.mCaptionsProvider = captionsProvider;
        this.surfaceHeight = surfaceHeight;
        this.surfaceWidth = surfaceWidth;
        // Both error texts are resolved once here, so later callbacks need no Context.
        mPlayerAuthError = context.getResources().getString(R.string.player_error_message_authorization);
        mPlayerBlackoutError = context.getResources().getString(R.string.player_error_message_blackout);

        // Unauthenticated playback uses the streamUrl argument as given and has no session, so the
        // session calls in the handlers are skipped.
        if (!this.isAuthenticated) {
            if (!mPlayerInitialized) {
                initializePlayer();
                mPlayerInitialized = true;
            }
        } else {
            // One session serves MVPD and direct (BAM) auth alike: the SDK picks by the airing's auth types.
            if (airing.canMvpdAuth() || airing.canDirectAuth()) {
                // The same sessionAuthCallback fills two parameter slots. The inner callbacks
                // created here read this object's fields for as long as the session lives.
                mAuthenticatedPlaybackSession = mWatchespnSdk.genericPlaybackSession(airing,
                        new WatchespnAuthenticatedSessionCallback(), sessionAuthCallback, sessionAuthCallback,
                        new WatchespnSessionAnalyticsCallback(analyticsMetadata), affiliateAnalyticsCallback,
                        new WatchespnProgressCallback(), null, new AiringVideoSession(), mSrcApp, "");
                // A successful start arrives later through onSessionStarted, which calls
                // startPlaybackSession.
                mAuthenticatedPlaybackSession.start();
            }
        }
    }

    public Airing getAiring() {
        return mAiring;
    }


    public Observable<PlayerMessage> messageObservable() {
        // A hot stream with no replay. Subscribe before playback begins so early messages such as
        // PLAYBACK_LOADED are not missed.
        return subject.ofType(PlayerMessage.class);
    }


    public void onResume(Context context) {
        LogHelper.d(TAG, "onResume");
        mActivityActive.set(true);
    }


    /**
     * The flag is cleared before stopVideoPlayback. A session callback arriving after this tears
     * the session down instead of starting or updating playback.
     */
    public void onPause(Context context) {
        LogHelper.d(TAG, "onPause");
        mActivityActive.set(false);
        if (active()) {
            stopVideoPlayback();
        }
    }

    protected void handlePause() {
        LogHelper.d(TAG, "pauseVideo");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            // Passes true when the activity is inactive, telling the session that the pause came
            // with the app leaving the foreground.
            mAuthenticatedPlaybackSession.playbackPaused(!mActivityActive.get());
        }
        subject.onNext(new PlayerMessage(MessageType.PAUSE));
    }

    protected void handleVideoStartResume() {
        LogHelper.d(TAG, "handleVideoStartResume");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            // The flag is flipped only inside the session check, so without an active session it
            // stays false. If a session becomes active later, its first render is still reported
            // as a start.
            if (!initialRenderStarted.getAndSet(true)) {
                mAuthenticatedPlaybackSession.playbackStarted(!mActivityActive.get());
            } else {
                mAuthenticatedPlaybackSession.playbackResumed();
            }
        }
        subject.onNext(new PlayerMessage(MessageType.PLAYBACK_RENDER_START));
    }

    protected void handleBufferStart() {
        LogHelper.d(TAG, "handleBufferStart");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.bufferingStarted();
        }
        subject.onNext(new PlayerMessage(MessageType.PLAYBACK_BUFFER_START));
    }

    /**
     * Not published to subscribers. The cast to int keeps only the low 32 bits, so a bitrate above
     * Integer.MAX_VALUE reaches the session changed.
     */
    protected void handleBitrateChanged(long bitrate, int height, double bandwidth) {
       if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.bitrateChanged((int) bitrate, height, bandwidth);
        }
    }

    protected void handleBufferStop(){
        LogHelper.d(TAG, "handleBufferStop");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.bufferingStopped();
        }
        subject.onNext(new PlayerMessage(MessageType.PLAYBACK_BUFFER_STOP));
    }

    /**
     * Forwards the message's metadata field to the session, then republishes the same message
     * object.
     */
    protected void handleMetadataReceived(PlayerMetadataMessage metadataMessage){
        LogHelper.d(TAG, "handleMetadataReceived");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.metadataReceived(metadataMessage.metadata);
        }
        subject.onNext(metadataMessage);
    }

    protected void handlePlaybackComplete() {
        LogHelper.d(TAG, "handlePlaybackComplete");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.playbackCompleted();
        }
        subject.onNext(new PlayerMessage(MessageType.PLAYBACK_COMPLETE)) ;
    }

    /**
     * Reports to the session only and publishes nothing. The isLiveVideo parameter shadows the
     * field of the same name.
     */
    protected void handleError(String errorMessage, boolean isLiveVideo) {
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.errorOccurred(errorMessage, isLiveVideo);
        }
    }

    private void handleAudioNoisy() {
        LogHelper.d(TAG, "handleAudioNoisy");
        if (active()) {
            if (isLiveVideo()) {
                stopVideoPlayback();
            } else {
                if (playing()) {
                    pauseVideo();
                }
            }
        }
    }

    protected void handleVideoSizeChanged(int width, int height) {
        LogHelper.d(TAG, "Video Size Changed: [" + width + " x " + height + "]");
        // Arguments go in as height, width, 0f, the reverse of this method's width, height order.
        subject.onNext(new PlayerSizeChangeMessage(height, width, 0f));
    }

    public void handleSeekStart(long seekTo) {
        LogHelper.d(TAG, "Seek Started");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.seekStarted(seekTo);
        }
    }

    public void handleSeekStop() {
        // Uses the player's current position, in milliseconds, as the seek end point.
        handleSeekStop(getPosition());
    }

    public void handleSeekStop(long newPosition) {
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.seekStopped(newPosition);
        }
    }

    protected void handleLoaded() {
        LogHelper.d(TAG, "handleLoaded");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()) {
            mAuthenticatedPlaybackSession.playbackLoaded();
        }
        // Set after the session is told of the load, and each time a load is handled.
        mStartTime = System.currentTimeMillis();
        subject.onNext(new PlayerMessage(MessageType.PLAYBACK_LOADED)) ;
    }

    public boolean isLiveVideo() {
        return isLiveVideo;
    }

    /**
     * Lets a subclass clear the flag so the next startPlaybackSession calls initializePlayer
     * again.
     */
    public void setPlayerInitialized(boolean playerInitialized) {
        mPlayerInitialized = playerInitialized;
    }

    public BaseAuthPlaybackSession getAuthenticatedPlaybackSession() {
        return mAuthenticatedPlaybackSession;
    }

    /**
     * Reached from onSessionStarted. If the activity is no longer active, the session is stopped
     * and no player is built.
     */
    private void startPlaybackSession(Airing airing, String streamUrl, SessionAuthorization authorization) {
        LogHelper.d(TAG, "startPlaybackSession");
        if (!mActivityActive.get()) {
            LogHelper.w(TAG, "startPlaybackSession: Activity Not Active");
            cleanupSessions();
            return;
        }
        // streamUrl is stored before initializePlayer so that the subclass can read it there.
        this.streamUrl = streamUrl;
        updatePlaybackData(airing);
            if (!mPlayerInitialized) {
            initializePlayer();
            mPlayerInitialized = true;
        }
        // In both start paths the cookie header is applied after initializePlayer.
        setCookieHeader(authorization);
    }

    /**
     * Skips the activity check and the initialized flag, so a reauthorization rebuilds the player
     * even while paused in the background.
     */
    private void restartOnReAuthorization(String streamUrl, SessionAuthorization authorization) {
        LogHelper.d(TAG, "restartPlaybackSessionOnReauthorization");
        this.streamUrl = streamUrl;
        initializePlayer();
        setCookieHeader(authorization);
    }

    /**
     * Run once from the constructor for unauthenticated playback, and otherwise from the session
     * start paths.
     */
    protected abstract void initializePlayer();

    public abstract void clearPlayerView();

    public abstract void setSeekStart(long seekTo);

    public abstract void setSeekStop();

    public abstract void setViewSize(int surfaceWidth, int surfaceHeight);

    public abstract Object getVideoPlayer();

    public abstract void setCookieHeader(SessionAuthorization authorization);

    public abstract void startVideoPlayback(boolean shouldStartPlayer);

    public abstract boolean active();

    public abstract boolean playing();

    public abstract void playVideo();

    public abstract void pauseVideo();

    /**
     * Subclasses that override this should call super so the session is stopped and STOP is
     * published.
     */
    public void stopVideoPlayback() {
        LogHelper.d(TAG, "stopVideoPlayback");
        cleanupSessions();
        subject.onNext(new PlayerMessage(MessageType.STOP));
    }

    public abstract void toggleCaptions(boolean captionsEnabled);

    public abstract void setVolume(float volume);

    public abstract boolean captionsEnabled();

    /**
     * Milliseconds. The progress callback divides it by 1000 to get seconds.
     */
    public abstract long getPosition();

    public abstract long getDuration();

    public abstract void setPosition(final long position);


    protected void updatePlaybackData(Airing airing){
        // Lets subscribers refresh what they show for the airing when a session starts or the
        // program changes.
        subject.onNext(new PlayerAiringUpdateMessage(airing));
    }

    public void setPlayerOrientation(String playerOrientation) {
        mPlayerOrientation = playerOrientation;
    }


    public void setStartType(String startType) {
        mStartType = startType;
    }


    public void setVideoType(String videoType) {
        mVideoType = videoType;
    }


    /**
     * The reference is cleared even when the session was already inactive. After this, every
     * handler skips the session and only publishes messages, and nothing in this class creates a
     * new session.
     */
    public void cleanupSessions() {
        LogHelper.d(TAG, "cleanupSessions");
        if (mAuthenticatedPlaybackSession != null && mAuthenticatedPlaybackSession.isActive()){
            mAuthenticatedPlaybackSession.stop();
        }
        mAuthenticatedPlaybackSession = null;
    }

    /**
     * Each answer reads the outer object's current fields. Changes through setStartType,
     * setVideoType or setPlayerOrientation after the session starts therefore show up in later
     * reports.
     */
    private class WatchespnSessionAnalyticsCallback implements SessionAnalyticsCallback {
        private HashMap<String, String> customMetaData = null;

        WatchespnSessionAnalyticsCallback(HashMap<String, String> customMetaData) {
            this.customMetaData = customMetaData;
        }

        @Override
        public long currentPosition() {
            // Reports 0 when the player is inactive instead of asking it for a position.
            if(!active()) {
                return 0l;
            }
            return getPosition();
        }

        @Override
        public long duration() {
            if(!active()) {
                return 0l;
            }
            return getDuration();
        }


        @Override
        public boolean closedCaptioningEnabled() {
            return captionsEnabled();
        }


        @Override
        public String playLocation() {
            return mPlayLocation;
        }

        @Override
        public String sourceApplication() {
            return mSrcApp;
        }


        public Object videoPlayer() {
            return getVideoPlayer();
        }


        @Override
        public boolean isChromecasting() {
            return mIsChromecasting;
        }

        @Override
        public boolean preRoll() {
            return mPreRoll;
        }


        @Override
        public String playerOrientation() {
            return mPlayerOrientation;
        }


        @Override
        public String screen() {
            return mScreen;
        }


        @Override
        public String startType() {
            return mStartType;
        }


        @Override
        public String videoType() {
            return mVideoType;
        }

        @Override
        public Map<String, String> customMetadata() {
            return customMetaData;
        }

        // This player shows no end card and no tile.
        @Override
        public int endCardSecondsRemaining() {
            return 0;
        }

        @Override
        public String tilePlacement() {
            return null;
        }

        @Override
        public boolean resumed() {
            // Also true when the constructor got no position but onInitialProgressReceived later
            // filled one in.
            return lastPosition > 0;
        }

        @Override
        public String convivaViewerId() {
            // The viewer id is whatever the SDK returns as its swid.
            return mWatchespnSdk.getSwid();
        }

        @Override
        public String convivaStartType() {
            return mStartType;
        }

        // The player asks for no consent: compliance is needed and none is given.
        @Override
        public boolean needsUserCompliance() {
            return true;
        }

        @Override
        public String comscoreConsent() {
            // comScore's user-consent label: "0", not given.
            return "0";
        }

        @Override
        public boolean isConvivaGdprConsentGiven() {
            // Matches needsUserCompliance and comscoreConsent above: consent is never given.
            return false;
        }

        @Override
        public String playerVersion() {
            // This and dssPlayerVersion both report the ExoPlayer library version string.
            return ExoPlayerLibraryInfo.VERSION;
        }

        @Override
        public String dssPlayerVersion() {
            return ExoPlayerLibraryInfo.VERSION;
        }

        @Override
        public String playerName() {
            // Null while no player object exists, otherwise its simple class name, for example
            // "SimpleExoPlayer" if that class backs the player.
            return getVideoPlayer() == null ? null : getVideoPlayer().getClass().getSimpleName();
        }

        @Override
        public String playbackOption() {
            // Reports the same value as playLocation().
            return mPlayLocation;
        }

        @Override
        public int videoFramerate() {
            // Reports -1 in every case.
            return -1;
        }
    }

    /**
     * Receives the session's lifecycle events. Success starts or rebuilds the player, token events
     * re-apply cookies, and failures become error messages on the subject.
     */
    private class WatchespnAuthenticatedSessionCallback implements AuthenticatedSessionCallback {

        @Override
        public void onSessionStarted(Airing airing, String streamUrl, SessionAuthorization authorization, StreamType streamType,
                                     String password, String resourceId, String mvpdId, TokenType tokenType) {
            LogHelper.d(TAG, "On Session Started");
            startPlaybackSession(airing, streamUrl, authorization);
        }

        @Override
        public void onSessionFailure(String errorMessage) {
            LogHelper.e(TAG, "On Session Failed: " + errorMessage);
            subject.onNext(new PlayerErrorMessage(errorMessage));
        }

        @Override
        public void onSessionFailure(String errorMessage, String message) {
            LogHelper.e(TAG, "On Session Failed: " + errorMessage + " " + message);
            // A null or empty message publishes the default PlayerErrorMessage, and the
            // errorMessage argument is only logged.
            subject.onNext(TextUtils.isEmpty(message) ? new PlayerErrorMessage() : new PlayerErrorMessage(message));
        }

        @Override
        public void onMVPDAuthenticationFailure(String mvpdId) {
            // Both the MVPD and direct failure paths drop their arguments and publish the same
            // localized authorization text.
            onAuthenticationFailure();
        }

        @Override
        public void onDirectAuthenticationFailure(String errorMessage) {
            onAuthenticationFailure();
        }

        @Override
        public void onReportMultiAuthError(String affiliateId) {
            LogHelper.e(TAG, "On Multi Auth Error: " + affiliateId);
            // The affiliate id is only logged. Subscribers get the generic authorization text.
            subject.onNext(new PlayerAuthorizationErrorMessage(mPlayerAuthError));
        }

        @Override
        public void onAuthorizedFailure(String errorMessage) {
            LogHelper.d(TAG, "On Authorized Failed");
            // TextUtils.isEmpty treats null as empty, so both null and "" fall back to the
            // localized authorization text.
            errorMessage = TextUtils.isEmpty(errorMessage) ? mPlayerAuthError : errorMessage;
            subject.onNext(new PlayerAuthorizationErrorMessage(errorMessage));
        }

        @Override
        public void onAuthenticationFailure() {
            LogHelper.d(TAG, "On Authentication Failed");
            // Publishes a plain PlayerErrorMessage, unlike onAuthorizedFailure, which publishes a
            // PlayerAuthorizationErrorMessage.
            subject.onNext(new PlayerErrorMessage(mPlayerAuthError));
        }

        @Override
        public void onBlackedOut(String errorMessage) {
            LogHelper.d(TAG, "On Blacked Out");
            // A null or empty message falls back to the localized blackout text.
            errorMessage = TextUtils.isEmpty(errorMessage) ? mPlayerBlackoutError : errorMessage;
            subject.onNext(new PlayerErrorMessage(errorMessage));
        }

        @Override
        public void onTokenUpdated(SessionAuthorization authorization) {
            LogHelper.d(TAG, "On Token Updated");
            // Re-applies the cookie to the player without reinitializing it.
            setCookieHeader(authorization);
        }

        @Override
        public void onProgramChanged(Airing airing, SessionAuthorization authorization) {
            LogHelper.d(TAG, "On Program Changed");
            // While in the foreground, the new airing is published and the new authorization
            // applied. In the background the session is stopped instead, so playback does not
            // continue unseen.
            if (mActivityActive.get()) {
                updatePlaybackData(airing);
                onTokenUpdated(authorization);
            } else {
                cleanupSessions();
            }
        }

        @Override
        public void sessionComplete() {
            cleanupSessions();
        }

        @Override
        public void onSessionReAuthorized(String streamUrl, SessionAuthorization authorization) {
            LogHelper.d(TAG, "On Session ReAuthorized");
            restartOnReAuthorization(streamUrl, authorization);
        }
    }

    /**
     * Converts between the player's milliseconds and the SDK's whole seconds.
     */
    private class WatchespnProgressCallback implements PlayerProgressCallback {

        @Override
        public void onInitialProgressReceived(long progressSeconds, boolean complete) {
            // Stored server progress is used only when it is not already complete and no positive
            // position came from the constructor. For example, 90 s with lastPosition 0 becomes
            // 90000 ms.
            if (!complete && lastPosition <= 0) {
                lastPosition = progressSeconds * 1000;
            }
        }

        @Override
        public long playerProgressSeconds() {
            // Integer division truncates, so 90999 ms reports 90 s. An inactive player reports 0.
            return active() ? getPosition() / 1000 : 0;
        }

        @Override
        public long playerDurationSeconds() {
            return active() ? getDuration() / 1000 : 0;
        }
    }
}
