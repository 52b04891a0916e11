/*
 * Drives one video item on an ExoPlayer obtained from VODPlayerProvider, binding it to a
 * PlayerView and reporting to a ComScore tracker. The constructor stores the media, start
 * position, volume and play intent. initialize() installs the shared cookie handler, builds the
 * tracker and listeners, then setupInitialPlayer() wires the player, prepares an HTTP media source
 * and seeks. background() and pause() save or stop state, and restore() and resume() rebuild a
 * released player from the saved seekTo and playWhenReady. The coordinator's queue state decides
 * whether play intent is taken, whether the spinner shows and whether a released player may be
 * rebuilt.
 */
package com.solrotix.fantasy.media.dss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.player.driver.VideoDriverAPI;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.service.VODPlayerProvider;
import com.solrotix.android.media.tracker.ComScoreTracker;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.R;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class VideoPlayerDriver implements VideoDriverAPI {
    private static final String TAG = VideoPlayerDriver.class.getCanonicalName();
    /**
     * Main-looper handler handed to PlayerUtility.generateMediaSource each time a media source is
     * built.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One instance for every driver in the process; it accepts cookies only from the server that
     * set them and becomes the JVM-wide default in initialize().
     */
    private static final CookieManager defaultCookieManager = new CookieManager();
    static {
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    private Context context;
    private AbstractDriverCoordinator playerDriverCoordinator;

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private PlayerDriverMediaObserver mediaObserver;
    private PlayerDriverExoPlayerListener playerListeners;
    /**
     * Non-null only while playerListeners is registered on the current player, which keeps the
     * same listener from being added twice.
     */
    private PlayerDriverExoPlayerListener assignedExoListener;

    private MediaData currentMedia;
    private String userAgent = "curl/7.35.0";

    private ComScoreTracker comScoreTracker;
    private boolean didStartPlayerSetup = false;
    private boolean didStartPlayback = false;
    private boolean isBuffering = false;

    /**
     * Start position in milliseconds for a new player, refreshed by background(), reported as the
     * position while no player exists, and reset to 0 by cleanup().
     */
    private long seekTo = 0;
    /**
     * -1 leaves the player's own volume untouched when a fresh source is prepared.
     */
    private float initialVolume = 1;
    private boolean playWhenReady = false;
    private String streamSenseAppName;

    public VideoPlayerDriver(@NonNull AbstractDriverCoordinator playerDriverCoordinator, @NonNull MediaData currentMedia, @NonNull PlayerView playerView,
                             long seekTo, float initialVolume, boolean playWhenReady, @NonNull String userAgentPrefix, String streamSenseAppName) {
        context = playerView.getContext();
        this.playerDriverCoordinator = playerDriverCoordinator;
        this.currentMedia = currentMedia;
        this.playerView = playerView;
        this.seekTo = seekTo;
        this.initialVolume = initialVolume;
        this.playWhenReady = playWhenReady;
        this.streamSenseAppName = streamSenseAppName;

        // A nonzero start position marks the item as resumed: seekTo 45000 sets both started flags
        // before any player exists, while seekTo 0 leaves both false.
        initializeDidStartPlayback(this.seekTo);
        // The prefix and the resource string, joined by one space, replace the default user agent.
        userAgent = userAgentPrefix + " " + context.getString(R.string.player_user_agent);
    }

    private void initializeDidStartPlayback(final long seekPosition) {
        if (seekPosition > 0) {
            setDidStartPlayerSetup(true);
            setDidStartPlayback(true);
        }
    }

    @Override
    public void firstTimeSetup(boolean playWhenReady) {
        // Only the current queue item takes the caller's play intent; other items keep the value
        // passed to the constructor.
        if (playerDriverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            this.playWhenReady = playWhenReady;
        }
    }

    @Override
    public void initialize() {
        // Comparing first avoids reinstalling the same handler; the default applies to every
        // HttpURLConnection in the process, not just this player.
        if (CookieHandler.getDefault() != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }

        initComScoreIfNotInitialized(streamSenseAppName);

        // Both must exist before setupInitialPlayer(), which registers playerListeners on the
        // obtained player.
        playerListeners = new PlayerDriverExoPlayerListener(this, playerView);
        mediaObserver = new PlayerDriverMediaObserver(this);

        setupInitialPlayer();
    }

    private void setupInitialPlayer() {
        // The provider may return a player already prepared for this media, or null; with null the
        // view is still configured but gets no player.
        player = VODPlayerProvider.getInstance().obtain(context, currentMedia);
        assignPlayerListener();
        playerView.setMediaData(currentMedia);
        playerView.enableSimplePlayerViewListener(true);
        playerView.toggleClosedCaptioning();
        disableSpinnerForNonCurrentPlayers();

        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
            // Setup counts as started only when the player is told to play, overwriting the flag
            // the constructor set for resumed items.
            setDidStartPlayerSetup(playWhenReady);

            playerView.setPlayer(player);

            // A player already in STATE_READY is reused as it is, with no new source, seek or
            // initial volume; only its volume is forced to 1.
            if (player.getPlaybackState() != Player.STATE_READY) {
                assignMediaSourceToPlayer();

                // Runs after prepare so the seek applies to the new source.
                assignInitialPlayerSeekPosition();

                if (initialVolume != -1) {
                    player.setVolume(initialVolume);
                }
            } else {
                player.setVolume(1f);
            }
        }
    }

    private void assignInitialPlayerSeekPosition() {
        // Seeks only when the player is still at 0, so a player that already holds a position
        // keeps it.
        if (player.getCurrentPosition() == 0) {
            player.seekTo(seekTo);
        }
    }

    private void disableSpinnerForNonCurrentPlayers() {
        // Items that are not current hide the loading indicator and suppress the progress bar, so
        // their loading stays invisible.
        if (!playerDriverCoordinator.getPlayerQueueState().isCurrent()) {
            playerView.enableLoadingIndicator(false);
            playerView.setSuspendShowingProgressBar(true);
        }
    }

    @Override
    public void background() {
        if (player != null) {
            // Play intent and position are saved before the player reference is dropped, so
            // restore() can rebuild at the same point.
            retainPlayerState();
            comScoreTracker.trackPause(seekTo);
            playerView.enableSimplePlayerViewListener(false);
        }

        // Also runs when player is null; releaseVideoPlayer then does nothing.
        releaseVideoPlayer(false);
        mediaObserver.background();
    }

    @Override
    public void restore(final boolean restoreVideo) {
        mediaObserver.restore();

        // A new player is built only after a release and only while the coordinator has not marked
        // this item RELEASED; restoreVideo is not consulted.
        if (playerShouldBeRestored()) {
            // This will create and configure a new player object
            setupInitialPlayer();
        }
    }

    @Override
    public void cleanup(boolean suppressEvent) {
        mediaObserver.cleanup();
        releaseVideoPlayer(suppressEvent);

        // An end event is sent only when a position was recorded; seekTo is then zeroed, so a
        // second cleanup sends nothing.
        if (seekTo != 0 && comScoreTracker != null) {
            comScoreTracker.trackEnd(seekTo);
        }

        seekTo = 0;
        setDidStartPlayerSetup(false);
        setDidStartPlayback(false);
    }

    private void retainPlayerState() {
        playWhenReady = player.getPlayWhenReady();
        seekTo = getPlayerCurrentPosition();
    }

    private boolean playerShouldBeRestored() {
        return player == null && (playerDriverCoordinator.getPlayerQueueState() != PlayerQueueState.RELEASED);
    }

    @Override
    public boolean isPlaying() {
        // Both the play intent and the READY state are required, so a player buffering with
        // playWhenReady true reports false.
        return player != null && player.getPlayWhenReady() && isPlayerReady();
    }

    private boolean isPlayerReady() {
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public void pause() {
        playerView.enableSimplePlayerViewListener(false);

        if (player != null) {
            player.setPlayWhenReady(false);
            // With the listener detached, player callbacks stop reaching the driver until resume()
            // registers it again.
            removePlayerListener();
        }

        mediaObserver.background();
    }

    @Override
    public void resume() {
        playerView.enableSimplePlayerViewListener(true);

        if (player != null) {
            assignPlayerListener();
        }

        // A ready player is simply restarted; otherwise restore() builds a new player, but only if
        // the old one was released.
        if (isPlayerReady()) {
            // Reattach the player if the SimpleExoPlayerView has lost it
            if (playerView.getSimplePlayerView().getPlayer() == null) {
                playerView.setPlayer(player);
            }

            player.setPlayWhenReady(true);
        } else {
            restore(true);
        }

        playerView.toggleClosedCaptioning();
        mediaObserver.restore();
    }

    @Override
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    @Override
    public float getVolume() {
        if (player != null) {
            return player.getVolume();
        }
        // Reports full volume when there is no player.
        return 1f;
    }

    @Override
    public void muteAudio(boolean muted) {

        DefaultTrackSelector trackSelector = VODPlayerProvider.getInstance().getTrackSelectorFromPlayer(player);

        if (trackSelector != null) {
            for (int i = 0; i < player.getRendererCount(); i++) {
                // TODO mute all audio outputs
                player.getRendererType(i);
            }
        }
    }

    @Override
    public boolean isMuted() {
        DefaultTrackSelector trackSelector = VODPlayerProvider.getInstance().getTrackSelectorFromPlayer(player);
        if (trackSelector != null) {
            for (int i = 0; i < player.getRendererCount(); i++) {
                if (player.getRendererType(i) == C.TRACK_TYPE_AUDIO) {

                    // TODO return the muted status of all the audio outputs
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public long getPlayerCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        // Returns the position saved by background() or the constructor, so callers see continuity
        // while no player exists.
        return seekTo;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public boolean hasStartedPlayerSetup() {
        return didStartPlayerSetup;
    }

    @Override
    public boolean hasStartedPlayback() {
        return didStartPlayback;
    }

    private void initComScoreIfNotInitialized(String appName) {
        // Builds a new tracker on every call, replacing any earlier one.
        comScoreTracker = new ComScoreTracker(context, currentMedia, appName);
    }

    /**
     * Switches the driver to another media item and prepares it paused with the progress bar
     * suppressed; seekTo, the started flags and the tracker are left as they were.
     */
    public void reload(final MediaData currentMedia) {
        this.currentMedia = currentMedia;

        playerView.hideExternalController();
        playerView.setIsCustomController(false);

        playerView.setMediaData(currentMedia);

        if (player != null) {
            removePlayerListener();
        }
        // This will create and configure a new player object
        player = VODPlayerProvider.getInstance().obtain(context, this.currentMedia);

        if (player != null) {
            assignPlayerListener();
            playerView.setPlayer(player);
            playerView.setSuspendShowingProgressBar(true);
            player.setPlayWhenReady(false);
            assignMediaSourceToPlayer();
        }
    }

    private void assignMediaSourceToPlayer() {
        // Connect and read time out after 8000 ms, and redirects between http and https are
        // followed; the shared bandwidth meter observes these transfers.
        final DefaultHttpDataSource.Factory defaultHttp = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setTransferListener(VODPlayerProvider.getInstance().BANDWIDTH_METER)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(true); // Allow redirects

        final MediaSource videoSource = PlayerUtility.generateMediaSource(currentMedia.getStreamUrl(), handler, defaultHttp);
        // When the URL yields no source, the player stays unprepared and nothing is reported here.
        if (videoSource != null) {
            player.prepare(videoSource);
        }
    }

    /**
     * The player object stays with VODPlayerProvider: this method detaches the listener,
     * optionally posts PLAYER_DESTROYED on the media bus and clears the reference.
     */
    protected synchronized void releaseVideoPlayer(boolean suppressEvent) {
        LogHelper.v(TAG, "releasePlayer");

        if (player != null) {

            removePlayerListener();

            // cleanup(true) drops the player without notifying bus subscribers.
            if (!suppressEvent) {
                MediaStateEvent playerDestroyedEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYER_DESTROYED, currentMedia);
                CommonMediaBus.getInstance().post(playerDestroyedEvent);
            }

            player = null;
        }
    }

    public void setQueueState(@NonNull PlayerQueueState queueState) {
        playerDriverCoordinator.setPlayerQueueState(queueState);
    }

    private void assignPlayerListener() {
        // Avoid adding the same player listener multiple times
        if (assignedExoListener == null && player != null) {
            player.addListener(playerListeners);
            assignedExoListener = playerListeners;
        }
    }

    private void removePlayerListener() {
        // Callers check that player is non-null first; clearing assignedExoListener lets
        // assignPlayerListener() register again on the next player.
        player.removeListener(playerListeners);
        assignedExoListener = null;
    }

    // *** Getters / Setters ***

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setDidStartPlayerSetup(boolean didStartPlayerSetup) {
        this.didStartPlayerSetup = didStartPlayerSetup;
    }

    public void setDidStartPlayback(boolean didStartPlayback) {
        this.didStartPlayback = didStartPlayback;
    }

    public ComScoreTracker getComScoreTracker() {
        return comScoreTracker;
    }

    public boolean isBuffering() {
        return isBuffering;
    }

    public void setBuffering(boolean buffering) {
        isBuffering = buffering;
    }

    public MediaData getCurrentMedia() {
        return currentMedia;
    }

    public long getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(long seekTo) {
        this.seekTo = seekTo;
    }

    public AbstractDriverCoordinator getPlayerDriverCoordinator() {
        return playerDriverCoordinator;
    }
}
