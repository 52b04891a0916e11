/*
 * Wraps the watch SDK's authenticated playback session for one airing and feeds its results into
 * the sdk4 engine, so subclasses only play a given URL and supply the sign-in and affiliate
 * callbacks. The session and the start position are the shared state. play() builds and starts a
 * session, and the session then calls back into this object with a started, re-authorized,
 * changed-program or failure event. Every failure goes through notifyError, which falls back to
 * the generic message. release() or sessionComplete() drops the session, so the next play() starts
 * a new one.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine;
import com.solrotix.analytics.videosession.AiringVideoSession;
import com.solrotix.android.media.player.driver.watch.WatchEspnManager;
import com.solrotix.fantasy.lm.R;
import com.solrotix.fantasy.media.dss.espn.AuthFlow;
import com.solrotix.fantasy.media.dss.espn.StreamStateNotifier;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback;
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.SessionAuthorization;
import com.solrotix.watchespn.sdk.StreamType;
import com.solrotix.watchespn.sdk.TokenType;
import com.solrotix.watchespn.sdk.Watchespn;
import com.solrotix.watchespn.sdk.progress.PlayerProgressCallback;

import java.util.HashMap;

/**
 * Plays an authenticated airing on the sdk4 engine through a watch SDK playback session: {@link #play()}
 * starts the session with the subclass's sign-in and affiliate callbacks; once the session authorizes
 * the stream, {@link #onSessionStarted(Airing, String, SessionAuthorization)} plays it (from the start
 * position, if one was given), and a session failure is reported to the stream state notifier.
 */
public abstract class AbstractAuthFlow implements AuthFlow, AuthenticatedSessionCallback {

    private static final String TAG = "AbstractAuthFlow";

    /**
     * Static and shared by every flow: each constructor overwrites it from the engine context's
     * string resource.
     */
    @NonNull
    private static String genericError = "";

    protected final StreamStateNotifier streamStateNotifier;
    protected final SDK4ExoPlaybackEngine engine;
    private final HashMap<String, String> authMap;
    private final AuthFlowAnalyticsHelper affiliateAnalyticsHelper;
    @NonNull
    private Airing airing;
    @Nullable
    private BaseAuthPlaybackSession playbackSession;
    /**
     * Milliseconds. Set by the caller or, when still 0 or less, from the session's initial
     * progress in EngineProgressCallback.
     */
    private long startPosition;
    private boolean canShowLogo;

    protected AbstractAuthFlow(@NonNull StreamStateNotifier streamStateNotifier, @NonNull SDK4ExoPlaybackEngine engine,
                               @NonNull Airing airing, HashMap<String, String> authMap,
                               AuthFlowAnalyticsHelper affiliateAnalyticsHelper) {
        this.streamStateNotifier = streamStateNotifier;
        this.engine = engine;
        this.airing = airing;
        this.authMap = authMap;
        this.affiliateAnalyticsHelper = affiliateAnalyticsHelper;
        genericError = engine.getContext().getString(R.string.dss_auth_flow_generic_error);
    }

    /** The message shown when a stream fails without a message of its own (empty before any flow is made). */
    @NonNull
    public static String getGenericError() {
        return genericError;
    }

    abstract SessionAuthCallback getSessionAuthCallback();

    abstract SessionAffiliateAnalyticsCallback getSessionAffiliateAnalyticsCallback();

    /** The session authorized the stream at videoUrl; the flow plays it. */
    public abstract void onSessionStarted(Airing airing, String videoUrl, SessionAuthorization sessionAuthorization);

    /** Where the stream starts once authorized, in milliseconds; 0 plays from its default position. */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /** Whether the player may show the affiliate's logo over this flow's stream. */
    public boolean canShowLogo() {
        return canShowLogo;
    }

    public void setCanShowLogo(boolean canShowLogo) {
        this.canShowLogo = canShowLogo;
    }

    @NonNull
    @Override
    public Airing getAiring() {
        return airing;
    }

    /** Starts the airing's playback session, once; a started flow plays on. */
    @Override
    public void play() {
        // With a live session, play() only resumes the player instead of opening a second session.
        if (playbackSession != null && playbackSession.isActive()) {
            engine.getVideoPlayer().play();
            return;
        }
        Watchespn sdk = WatchEspnManager.getInstance().getSdk();
        // Without an SDK no session can exist, so the failure path reports the generic error.
        if (sdk == null) {
            onSessionFailure(genericError);
            return;
        }
        // startPosition is read here for the analytics callback. A value set after play() still
        // reaches the seek in onSessionStarted, but not this callback.
        playbackSession = sdk.genericPlaybackSession(airing, this, getSessionAuthCallback(), getSessionAuthCallback(),
                affiliateAnalyticsHelper.sessionAnalyticsCallback(engine, authMap, startPosition),
                getSessionAffiliateAnalyticsCallback(), new EngineProgressCallback(), null, new AiringVideoSession(),
                engine.getContext().getPackageName(), "");
        // From here the session answers through this object's AuthenticatedSessionCallback
        // methods, either onSessionStarted or one of the failure methods.
        playbackSession.start();
    }

    /** Stops the session and the stream it authorized. */
    @Override
    public void release() {
        // Only an active session is stopped, but the reference is always cleared so play() builds
        // a fresh one.
        if (playbackSession != null) {
            if (playbackSession.isActive()) {
                playbackSession.stop();
            }
            playbackSession = null;
        }
        // The player is cleared only while the engine still exists.
        if (!engine.isDestroyed()) {
            engine.getVideoPlayer().clear();
        }
    }

    @Override
    public void onSessionStarted(Airing airing, String streamUrl, SessionAuthorization sessionAuthorization,
                                 StreamType streamType, String password, String resourceId, String mvpdId,
                                 TokenType tokenType) {
        // Keeps the session's airing so later errors, logs and re-authorization refer to what is
        // actually playing.
        this.airing = airing;
        onSessionStarted(airing, streamUrl, sessionAuthorization);
        // The seek comes after the subclass has loaded the stream. A position of 0 or less leaves
        // the stream at its default start.
        if (startPosition > 0) {
            engine.getVideoPlayer().seek(startPosition);
        }
    }

    @Override
    public void onSessionReAuthorized(String streamUrl, SessionAuthorization sessionAuthorization) {
        // The position is captured before the stream is replaced. For example, a video on demand
        // at 125000 ms resumes at 125000 ms after re-authorization, while a live airing rejoins at
        // its default position.
        long position = engine.getVideoPlayer().getCurrentPosition();
        onSessionStarted(airing, streamUrl, sessionAuthorization);
        if (!airing.live()) {
            engine.getVideoPlayer().seek(position);
        }
    }

    @Override
    public void onProgramChanged(Airing airing, SessionAuthorization sessionAuthorization) {
        // A program change only updates the airing. The current stream keeps playing.
        this.airing = airing;
    }

    @Override
    public void onTokenUpdated(SessionAuthorization sessionAuthorization) {
        LogHelper.d(TAG, "session token updated for " + airing.id);
    }

    @Override
    public void onSessionFailure(String message) {
        LogHelper.e(TAG, "session failed: " + message);
        notifyError(message);
    }

    @Override
    public void onSessionFailure(String error, String message) {
        LogHelper.e(TAG, "session failed: " + error + " " + message);
        notifyError(message);
    }

    @Override
    public void onAuthenticationFailure() {
        // Passing null makes notifyError show the generic message. The MVPD and direct
        // authentication failures below end here too and drop their own details.
        notifyError(null);
    }

    @Override
    public void onMVPDAuthenticationFailure(String mvpdId) {
        onAuthenticationFailure();
    }

    @Override
    public void onDirectAuthenticationFailure(String message) {
        onAuthenticationFailure();
    }

    @Override
    public void onAuthorizedFailure(String message) {
        notifyError(message);
    }

    @Override
    public void onBlackedOut(String intertitle) {
        notifyError(intertitle);
    }

    @Override
    public void onReportMultiAuthError(String affiliateId) {
        // The affiliate id is only logged. The user sees the generic message.
        LogHelper.e(TAG, "multi auth error for affiliate " + affiliateId);
        notifyError(null);
    }

    @Override
    public void sessionComplete() {
        // Dropping the finished session makes the next play() start a new one rather than resume.
        playbackSession = null;
    }

    private void notifyError(@Nullable String message) {
        // A null or empty message becomes the generic error, so the notifier always gets text once
        // a flow has been constructed.
        streamStateNotifier.notifyStreamError(airing, TextUtils.isEmpty(message) ? genericError : message);
    }

    /** The session's progress, read from the engine's player. */
    private final class EngineProgressCallback implements PlayerProgressCallback {
        @Override
        public void onInitialProgressReceived(long progressSeconds, boolean complete) {
            // Uses the session's saved progress only when it is not complete and no start position
            // was set. For example, 90 s becomes 90000 ms.
            if (!complete && startPosition <= 0) {
                startPosition = progressSeconds * 1000L;
            }
        }

        @Override
        public long playerProgressSeconds() {
            // Milliseconds are divided down to whole seconds, so 125999 ms reports 125. A
            // destroyed engine reports 0.
            return engine.isDestroyed() ? 0L : engine.getVideoPlayer().getCurrentPosition() / 1000L;
        }

        @Override
        public long playerDurationSeconds() {
            // Duration follows the same rule: whole seconds from the player, or 0 once the engine
            // is destroyed.
            return engine.isDestroyed() ? 0L : engine.getVideoPlayer().getDuration() / 1000L;
        }
    }
}
