/*
 * Keeps at most one live ExoPlayerVideoPlayer, keyed by program ID, and hands it out through
 * obtain(), which reuses it for the same active program or releases it and builds a new one. After
 * obtain() the provider listens on the common media bus. A pause the user did not make stages a
 * release ten seconds later, and that release only happens if the same program is still paused.
 * Orientation changes refresh the player's track selector. obtain() and the release runnable run
 * under one lock, and obtain() cancels any staged release before it picks a player.
 */
package com.solrotix.android.media.service;

import android.content.Context;
import android.content.res.Configuration;
import androidx.annotation.NonNull;
import android.util.Pair;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.bus.ESPNMediaObserver;
import com.solrotix.android.media.model.event.MediaDataRequestEvent;
import com.solrotix.android.media.model.event.MediaEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.driver.watch.player.ExoPlayerVideoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.solrotix.android.media.player.view.core_video.ESPNSimplePlayerView;
import com.solrotix.utilities.LogHelper;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.Watchespn;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Manager class for handling the initialization, and caching of an ExoPlayerVideoPlayer given the context of a live program and associated object dependencies.
 */
public class WatchPlayerProvider implements ESPNMediaObserver {

    private static final String TAG = WatchPlayerProvider.class.getCanonicalName();
    /**
     * Created eagerly when the class loads, and getInstance() returns this one object, so every
     * caller shares the same cached player.
     */
    private static WatchPlayerProvider INSTANCE = new WatchPlayerProvider();

    /**
     * Guards obtain() and the release runnable; the bus callbacks read activeLivePlayerPair
     * without taking it.
     */
    private final Object lock = new Object();
    /**
     * One worker thread runs every staged release, so staged releases never overlap with each
     * other. The lock still orders them against obtain().
     */
    private final ScheduledExecutorService releaseExecutor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle for the latest staged release. cancelReleaseLivePlayerRunnable() cancels it but
     * leaves the reference in place.
     */
    private ScheduledFuture<?> releaseActiveLivePlayerFuture;
    /**
     * Program ID whose pause staged the release. The runnable releases only while it equals the
     * active ID, and obtain() resets it to the empty string so that no pending release applies.
     */
    private String pausedLivePlayer = "";
    /**
     * Set on a user pause and cleared on a resume. While it is set, PLAYBACK_PAUSED events stage
     * no release. It is atomic because bus callbacks write it outside the lock.
     */
    private AtomicBoolean playerPausedByUser = new AtomicBoolean(false);
    /**
     * Last orientation seen, seeded from the device configuration in obtain(). Orientation events
     * only act when they differ from it.
     */
    private MediaStateEvent.Type orientation;

    private Pair<String, ExoPlayerVideoPlayer> activeLivePlayerPair; // program ID paired with the player created for it
    /**
     * Held weakly so the provider does not keep a caller's context alive. It is only tested for
     * null before orientation updates.
     */
    private WeakReference<Context> contextWeakReference;

    private WatchPlayerProvider() {
    }

    /**
     * Assumes a player is present. The runnable checks the pair for null before calling this.
     */
    private boolean activePlayerIsPlaying() {
        return activeLivePlayerPair.second.playing();
    }

    public static WatchPlayerProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the cached player when its program ID matches airing.id ignoring case, it is still
     * active and isNewVideo is false. Otherwise it releases the old player and builds a new one
     * from the arguments. For example, asking for "ABC" while an active "abc" player exists reuses
     * it, while asking for "xyz" tears it down first. Every path subscribes the provider to the
     * bus before returning.
     */
    public ExoPlayerVideoPlayer obtain(
        @NonNull final Context context,
        final boolean authenticatedVideo,
        @NonNull final String userAgent,
        final boolean isLiveVideo,
        final long seekTo,
        @NonNull final ESPNSimplePlayerView playerView,
        @NonNull final Watchespn watchespnSdk,
        @NonNull final Airing airing,
        final SessionAuthCallback sessionAuthCallback,
        final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
        final String playLocation,
        final String screen,
        final String startType,
        final String videoType,
        final String playerOrientation,
        final boolean chromecasting,
        final boolean preRoll,
        final String srcApp,
        final int cellWidth,
        final int cellHeight,
        final HashMap<String, String> liveSessionDataMap,
        final boolean isNewVideo) {

        synchronized (lock) {
            // Replaced on every call, so orientation checks follow the most recent caller's
            // context.
            contextWeakReference = new WeakReference<>(context);
            assignInitialOrientation(context);
            // Cancelling the staged release and clearing pausedLivePlayer together stop a timer
            // from an earlier pause from releasing the player about to be returned. A runnable
            // already waiting on the lock will then find an empty ID and skip the release.
            cancelReleaseLivePlayerRunnable();
            pausedLivePlayer = "";

            // initialize the player if it hasn't been already
            if (activeLivePlayerPair == null) {
                LogHelper.d(TAG, "obtain(): creating initial instance of live player.");
                updateActiveLivePlayer(
                    context,
                    authenticatedVideo,
                    userAgent,
                    isLiveVideo,
                    seekTo,
                    playerView,
                    watchespnSdk,
                    airing,
                    sessionAuthCallback,
                    sessionAffiliateAnalyticsCallback,
                    playLocation,
                    screen,
                    startType,
                    videoType,
                    playerOrientation,
                    chromecasting,
                    preRoll,
                    srcApp,
                    cellWidth,
                    cellHeight,
                    liveSessionDataMap);
            } else if (!activeLivePlayerPair.first.equalsIgnoreCase(airing.id)) {
                // we know the live player has been initialized. We need to create a new instance for a different program ID.
                LogHelper.d(TAG, "obtain(): creating new instance of live player for program ID: " + airing.id);
                updateActiveLivePlayer(
                    context,
                    authenticatedVideo,
                    userAgent,
                    isLiveVideo,
                    seekTo,
                    playerView,
                    watchespnSdk,
                    airing,
                    sessionAuthCallback,
                    sessionAffiliateAnalyticsCallback,
                    playLocation,
                    screen,
                    startType,
                    videoType,
                    playerOrientation,
                    chromecasting,
                    preRoll,
                    srcApp,
                    cellWidth,
                    cellHeight,
                    liveSessionDataMap);
            } else if (!activeLivePlayerPair.second.active() || isNewVideo) {
                // Same program, but the old player is no longer active, or the caller asked for a
                // fresh start through isNewVideo.
                LogHelper.d(TAG, "obtain(): requested player for program ID: " + airing.id + " is inactive. "
                    + "creating new instance of live player.");
                updateActiveLivePlayer(
                    context,
                    authenticatedVideo,
                    userAgent,
                    isLiveVideo,
                    seekTo,
                    playerView,
                    watchespnSdk,
                    airing,
                    sessionAuthCallback,
                    sessionAffiliateAnalyticsCallback,
                    playLocation,
                    screen,
                    startType,
                    videoType,
                    playerOrientation,
                    chromecasting,
                    preRoll,
                    srcApp,
                    cellWidth,
                    cellHeight,
                    liveSessionDataMap);

            } else {
                // On the reuse path the player keeps its current state, and seekTo and the other
                // build arguments are not applied.
                LogHelper.d(TAG, "obtain(): active player found for program ID: " + airing.id + ". returning active player for resume");
            }

            // Runs on every path, including reuse, so the provider listens again after a release
            // runnable has unsubscribed it.
            subscribeToBus();

            return activeLivePlayerPair.second;
        }
    }

    /**
     * Releases any current player first, so the old player's playback is stopped and its sessions
     * cleaned up before the new one is built. isNewVideo only affects the choice in obtain() and
     * is not passed on.
     */
    private void updateActiveLivePlayer(
        @NonNull final Context context,
        final boolean authenticatedVideo,
        final String userAgent,
        final boolean isLiveVideo,
        final long seekTo,
        @NonNull final ESPNSimplePlayerView playerView,
        @NonNull final Watchespn watchespnSdk,
        @NonNull final Airing airing,
        final SessionAuthCallback sessionAuthCallback,
        final SessionAffiliateAnalyticsCallback sessionAffiliateAnalyticsCallback,
        final String playLocation,
        final String screen,
        final String startType,
        final String videoType,
        final String playerOrientation,
        final boolean chromecasting,
        final boolean preRoll,
        final String srcApp,
        final int cellWidth,
        final int cellHeight,
        final HashMap<String, String> liveSessionDataMap) {
        releaseActiveLivePlayer();

        // The builder receives an adapter that forwards only the subtitle view and setPlayer() to
        // the ESPNSimplePlayerView. cellWidth and cellHeight become the surface size.
        ExoPlayerVideoPlayer video = new ExoPlayerVideoPlayer.Builder()
            .setContext(context)
                .setAuthenticatedVideo(authenticatedVideo)
                .setUserAgent(userAgent)
                .setIsLiveVideo(isLiveVideo)
                .setSeekTo(seekTo)
                .setPlayerView(new ExoPlayerVideoPlayer.ExoPlayerWatchCompat() {
                    @Override
                    public SubtitleView getSubtitleView() {
                        return playerView.getSubtitleView();
                    }

                    @Override
                    public void setPlayer(SimpleExoPlayer player) {
                        playerView.setPlayer(player);
                    }
                })
                .setWatchespnSdk(watchespnSdk)
                .setAiring(airing)
                .setSessionAuthCallback(sessionAuthCallback)
                .setSessionAffiliateAnalyticsCallback(sessionAffiliateAnalyticsCallback)
                .setPlayLocation(playLocation)
                .setScreen(screen)
                .setStartType(startType)
                .setVideoType(videoType)
                .setPlayerOrientation(playerOrientation)
                .setChromecasting(chromecasting)
                .setPreRoll(preRoll)
                .setSrcApp(srcApp)
                .setSurfaceWidth(cellWidth)
                .setSurfaceHeight(cellHeight)
                .setLiveSessionAnalytics(liveSessionDataMap)
            .build();
        // The player instance is created with the view's context, not the context argument. The
        // pair is stored only after this call, so if building or creating throws, no pair is
        // stored and the old one has already been released.
        video.createInitialPlayerInstance(playerView.getContext());
        activeLivePlayerPair = new Pair<>(airing.id, video);
    }

    /**
     * Any orientation other than portrait, including an undefined one, is recorded as landscape.
     */
    private void assignInitialOrientation(Context context) {
        orientation = (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            ? MediaStateEvent.Type.ORIENTATION_PORTRAIT
            : MediaStateEvent.Type.ORIENTATION_LANDSCAPE;
    }

    // cancels any staged release and runs the release check right away
    public void forcePlayerRemoval() {
        // The forced run still has to pass the runnable's check. Nothing is released unless a
        // staged pause of the active program is recorded and the player is not playing. After
        // obtain() has cleared the paused ID, this call does nothing.
        cancelReleaseLivePlayerRunnable();
        new Thread(releaseActiveLivePlayerRunnable).start(); // release runs off the calling thread
    }

    /**
     * Stops playback, cleans up sessions, then drops the pair. It takes no lock itself; in this
     * class it is called from updateActiveLivePlayer() and the release runnable, both inside the
     * lock. Any exception is logged and swallowed, and if one is thrown before the last step the
     * pair stays set.
     */
    public void releaseActiveLivePlayer() {
        try {
            if (activeLivePlayerPair == null) {
                LogHelper.d(TAG, "relaseActiveLivePlayer(): Zero live player instances found.");
                return;
            }

            LogHelper.d(TAG, "releaseActiveLivePlayer(): releasing player associated with program ID: " + activeLivePlayerPair.first);
            activeLivePlayerPair.second.stopVideoPlayback();
            activeLivePlayerPair.second.cleanupSessions();
            activeLivePlayerPair = null;
        } catch (Exception e) {
            LogHelper.d(TAG, "releaseActiveLivePlayer(): exception caught: ", e);
        }
    }

    /**
     * Null before the first obtain() and after any release.
     */
    public ExoPlayerVideoPlayer getActiveLivePlayer() {
        return (activeLivePlayerPair != null) ? activeLivePlayerPair.second : null;
    }

    public void subscribeToBus() {
        CommonMediaBus.getInstance().subscribe(this);
    }

    public void unsubscribeFromBus() {
        CommonMediaBus.getInstance().unSubscribe(this);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable t) {
        // Bus errors are only logged, and no provider state changes.
        LogHelper.e("RxBusException", "RxBus Exception is " + t + " in " + this.getClass().getCanonicalName());
    }

    @Override
    public void onNext(MediaEvent mediaEvent) {
        // UI events only track whether the user paused. State events drive release staging and
        // orientation updates.
        if (mediaEvent instanceof MediaUIEvent) {
            MediaUIEvent mediaUIEvent = ((MediaUIEvent) mediaEvent);
            switch (mediaUIEvent.type) {
                case MEDIA_PAUSE:
                    // a pause made by the user is not staged for release
                    playerPausedByUser.set(true);
                    break;

                case MEDIA_RESUME:
                    playerPausedByUser.set(false);
                    break;
                default:
                    break;
            }
        } else if (mediaEvent instanceof MediaStateEvent) {
            MediaStateEvent mediaStateEvent = ((MediaStateEvent) mediaEvent);
            switch (mediaStateEvent.type) {
                // A non-user pause of the active program schedules a release in 10 seconds; a
                // repeat pause restarts the timer. Every staging uses the same single-thread
                // executor.
                case PLAYBACK_PAUSED:
                    if (eligibleForReleaseStaging(mediaStateEvent)) {
                        cancelReleaseLivePlayerRunnable();
                        // The event's content ID has just been matched exactly, case included,
                        // against the active program ID by eligibleForReleaseStaging().
                        pausedLivePlayer = mediaStateEvent.content.id;
                        // Example: non-user pauses at 0 s and 4 s leave one pending release at 14
                        // s, because the first timer was cancelled.
                        releaseActiveLivePlayerFuture = releaseExecutor.schedule(releaseActiveLivePlayerRunnable, 10, TimeUnit.SECONDS);
                    }
                    break;

                case ORIENTATION_LANDSCAPE:
                    // Only a real change refreshes the track selector. The field is updated
                    // afterwards, so a repeated landscape event is ignored.
                    if (orientation != MediaStateEvent.Type.ORIENTATION_LANDSCAPE) {
                        notifyTrackSelectorOfOrientationChange();
                        orientation = MediaStateEvent.Type.ORIENTATION_LANDSCAPE;
                    }
                    break;

                case ORIENTATION_PORTRAIT:
                    if (orientation != MediaStateEvent.Type.ORIENTATION_PORTRAIT) {
                        notifyTrackSelectorOfOrientationChange();
                        orientation = MediaStateEvent.Type.ORIENTATION_PORTRAIT;
                    }
                    break;

                    default:
                    break;
            }
        }
    }

    /**
     * The update is skipped once the last obtain() caller's context has been collected.
     */
    private void notifyTrackSelectorOfOrientationChange() {
        if (contextWeakReference.get() != null) {
            activeLivePlayerPair.second.updateTrackSelectorParameters();
        }
    }

    /**
     * Staging needs three things: no user pause in effect, a player present, and its program ID
     * equal to the event's content ID. A user pause followed by a player pause, for example, never
     * starts the timer.
     */
    private boolean eligibleForReleaseStaging(MediaStateEvent MediaStateEvent) {
        return !playerPausedByUser.get() && activeLivePlayerPair != null && activeLivePlayerPair.first.equals(MediaStateEvent.content.id);
    }

    /**
     * cancel(true) may interrupt the executor thread if the release is already running. A finished
     * or already cancelled future is left as it is.
     */
    private void cancelReleaseLivePlayerRunnable() {
        if (releaseActiveLivePlayerFuture != null) {
            releaseActiveLivePlayerFuture.cancel(true);
        }
    }

    @Override
    public void requestData(MediaDataRequestEvent mediaDataRequestEvent) {

    }

    /**
     * Runs on the executor after ten seconds, or on a new thread from forcePlayerRemoval(). Under
     * the lock it rechecks that the paused ID still names the active program and that the player
     * is not playing, so a resumed or replaced player is kept. Only an actual release also
     * unsubscribes, and the next obtain() subscribes again.
     */
    private final Runnable releaseActiveLivePlayerRunnable = new Runnable() {

        @Override
        public void run() {
            synchronized (lock) {
                if (activeLivePlayerPair != null && pausedLivePlayer.equals(activeLivePlayerPair.first) && !activePlayerIsPlaying()) {
                    LogHelper.d(TAG, "releaseActiveLivePlayerRunnable(): active live player has been paused for 10 seconds.  releasing...");
                    pausedLivePlayer = "";
                    releaseActiveLivePlayer();
                    unsubscribeFromBus();
                }
            }
        }
    };
}
