/*
 * Drives one video-on-demand ExoPlayer for a single MediaData item, moving it through setup,
 * pause, resume, background, restore, reload and cleanup on behalf of a driver coordinator that
 * holds its queue state. initialize() must run first: it creates the listeners and ComScore
 * tracker that later calls use, then obtains a player from VODPlayerProvider and prepares it with
 * an HTTP media source. On background the play flag and position go into playWhenReady and seekTo,
 * and the player reference is dropped. restore() or resume() later rebuilds the player from those
 * fields. The seekTo field also feeds ComScore pause and end tracking.
 */
package com.solrotix.android.media.player.driver.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.player.driver.AbstractDriverCoordinator;
import com.solrotix.android.media.player.driver.PlayerDriverExoPlayerListener;
import com.solrotix.android.media.player.driver.PlayerDriverMediaObserver;
import com.solrotix.android.media.player.driver.VideoDriverAPI;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.service.VODPlayerProvider;
import com.solrotix.android.media.tracker.ComScoreTracker;
import com.solrotix.android.media.utils.PlayerUtility;
import com.solrotix.utilities.LogHelper;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Fields here outlive the player instance, so position, play intent and volume survive a
 * background and restore cycle.
 */
public class VideoPlayerDriver implements VideoDriverAPI {

    private final static String TAG = VideoPlayerDriver.class.getCanonicalName();
    /**
     * Handler on the main looper, passed to PlayerUtility when building each media source.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Static, so every driver in the process shares one cookie store once initialize() installs it
     * as the default CookieHandler.
     */
    private static final CookieManager defaultCookieManager = new CookieManager();
    private String userAgent = "curl/7.35.0";
    private boolean didStartPlayerSetup = false;
    private boolean didStartPlayback = false;
    private boolean isBuffering = false;
    /**
     * Playback position in milliseconds to resume from, and the position reported to ComScore on
     * pause and end.
     */
    private long seekTo = 0;
    /**
     * The value -1 leaves the obtained player's volume unchanged during setup.
     */
    private float initialVolume = 1;
    private boolean playWhenReady = false;

    private Context context;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private ComScoreTracker comScoreTracker;
    private String streamSenseAppName;
    private AbstractDriverCoordinator playerDriverCoordinator;
    private MediaData currentMedia;

    // listeners
    private PlayerDriverMediaObserver mediaObserver;
    private PlayerDriverExoPlayerListener playerListeners;
    /**
     * Non-null only while playerListeners is registered on the current player, so the listener is
     * never added twice.
     */
    private PlayerDriverExoPlayerListener assignedExoListener;

    static {
        // Cookies are accepted only from the server that sent them.
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public VideoPlayerDriver(@NonNull final AbstractDriverCoordinator playerDriverCoordinator,
                             @NonNull final MediaData currentMedia,
                             @NonNull final PlayerView playerView,
                             final long seekTo,
                             final float initialVolume,
                             final boolean playWhenReady,
                             @NonNull final String userAgentPrefix,
                             final String streamSenseAppName) {
        // Context comes from the view, so the view must already be attached to one when the driver
        // is built.
        this.context = playerView.getContext();
        this.playerDriverCoordinator = playerDriverCoordinator;
        this.currentMedia = currentMedia;
        this.playerView = playerView;
        this.seekTo = seekTo;
        this.initialVolume = initialVolume;
        this.playWhenReady = playWhenReady;
        this.streamSenseAppName = streamSenseAppName;
        // A positive start position means this media was already playing before, so both progress
        // flags are set up front.
        initializeDidStartPlayback(this.seekTo);
        this.userAgent = userAgentPrefix + " " + context.getString(R.string.player_user_agent);
    }

    /**
     *
     * @param seekToPosition -- when > 0, setup and playback are marked as already started
     */
    private void initializeDidStartPlayback(long seekToPosition) {
        if(seekToPosition > 0) {
            setDidStartPlayerSetup(true);
            setDidStartPlayback(true);
        }
    }

    /**
     * Stores the play-when-ready flag, but only for the current player in the queue.
     */
    @Override
    public void firstTimeSetup(final boolean playWhenReady) {
        // Drivers that are queued but not current keep the flag they were built with.
        if(playerDriverCoordinator.getPlayerQueueState() == PlayerQueueState.CURRENT) {
            this.playWhenReady = playWhenReady;
        }
    }

    @Override
    public void initialize() {
        // Compared by reference so the shared manager is installed only once and not set again on
        // each initialize.
        if(CookieHandler.getDefault() != defaultCookieManager){
            CookieHandler.setDefault(defaultCookieManager);
        }

        initComScoreIfNotInitialized(streamSenseAppName);

        // Listeners must exist before setupInitialPlayer(), which registers playerListeners and is
        // followed by observer calls in pause, background and restore.
        this.playerListeners = new PlayerDriverExoPlayerListener(VideoPlayerDriver.this, playerView);
        this.mediaObserver = new PlayerDriverMediaObserver(VideoPlayerDriver.this);

        setupInitialPlayer();
    }

    /**
     * Obtains a player and sets it up with the current media.
     *
     * Called from {@link #initialize()} and {@link #restore(boolean)}.
     */
    private void setupInitialPlayer(){
        // obtain may return null, so every later player call in this method sits inside the null
        // check.
        this.player = VODPlayerProvider.getInstance().obtain(context, currentMedia);

        assignPlayerListener();

        playerView.setMediaData(currentMedia);
        playerView.enableSimplePlayerViewListener(true);
        playerView.toggleClosedCaptioning();

        disableSpinnerForNonCurrentPlayers();

        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
            // The constructor's flag is overwritten here; for example seekTo 5000 with
            // playWhenReady false sets it true in the constructor, then false again.
            setDidStartPlayerSetup(playWhenReady);

            playerView.setPlayer(player);

            // only set the media source if the player is not already ready
            if (player.getPlaybackState() != ExoPlayer.STATE_READY) {

                // The source is prepared before seeking so the seek applies to the new source.
                assignMediaSourceToPlayer();
                assignInitialPlayerSeekPosition();

                // Only applied to a fresh, not-yet-ready player; -1 keeps whatever volume it has.
                if (this.initialVolume != -1) {
                    this.player.setVolume(this.initialVolume);
                }
            } else {
                this.player.setVolume(1); // an already ready player gets full volume
            }
        }
    }

    private void assignInitialPlayerSeekPosition() {
        // A player that already reports a position keeps it; only one at 0 is moved to the
        // retained seekTo.
        if(this.player.getCurrentPosition() == 0) {
            this.player.seekTo(this.seekTo);
        }
    }

    /**
     * This is to make sure that the spinner is not showing if not the current player.
     */
    private void disableSpinnerForNonCurrentPlayers() {
        // Non-current players stay visually idle while they prepare in the background.
        if(!this.playerDriverCoordinator.getPlayerQueueState().isCurrent()){
            playerView.enableLoadingIndicator(false);
            playerView.setSuspendShowingProgressBar(true);
        }
    }

    /**
     * Send the player to the background, storing its state and then releasing it.
     */
    @Override
    public void background() {
        if (player != null) {
            // Must run before releaseVideoPlayer() nulls the player, or the position and play flag
            // would be lost.
            retainPlayerState();

            // Relies on initialize() having created the tracker; the position reported is the one
            // just retained.
            this.comScoreTracker.trackPause(seekTo);

            playerView.enableSimplePlayerViewListener(false);
        }

        // Runs even with no player; then it does nothing and posts no event.
        releaseVideoPlayer(false);

        this.mediaObserver.background();
    }

    /**
     * Releases the player and tracks the end of playback, then resets the seek position and playback flags.
     *
     * @param suppress if true, no player destroyed event is posted
     */
    @Override
    public void cleanup(boolean suppress) {
        // The observer is stopped before the player reference is dropped.
        this.mediaObserver.cleanup();

        releaseVideoPlayer(suppress);

        // End is tracked only when a position was retained or set; a driver that never played past
        // 0 reports nothing.
        if(seekTo != 0 && comScoreTracker != null){
            comScoreTracker.trackEnd(seekTo);
        }

        // Resetting seekTo and both flags makes a later restore start the media from the
        // beginning.
        seekTo = 0;
        setDidStartPlayerSetup(false);
        setDidStartPlayback(false);
    }

    @Override
    public void restore(boolean cleanPlayer) {
        this.mediaObserver.restore();

        // Rebuilds only when the player was dropped by background or release and the coordinator
        // has not marked the driver RELEASED.
        if(playerShouldBeRestored()) {
            setupInitialPlayer(); // reinitialize the video view
        }
    }

    /**
     * Stores whether the player was set to play and its current position before it is backgrounded.
     */
    private void retainPlayerState() {
        // Read before release; afterwards getPlayerCurrentPosition() would fall back to seekTo
        // itself.
        this.playWhenReady = this.player.getPlayWhenReady();
        this.seekTo = getPlayerCurrentPosition();
    }

    /**
     * If the player has been destroyed but not released then the video should be restored.
     */
    private boolean playerShouldBeRestored() {
        return this.player == null && playerDriverCoordinator.getPlayerQueueState() != PlayerQueueState.RELEASED;
    }

    @Override
    public boolean isPlaying() {
        // A player that is buffering or idle with play requested still counts as not playing.
        return this.player != null && this.player.getPlayWhenReady() && isPlayerReady();
    }

    private boolean isPlayerReady(){
        return this.player != null && this.player.getPlaybackState() == ExoPlayer.STATE_READY;
    }

    @Override
    public void pause() {
        playerView.enableSimplePlayerViewListener(false);
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            // The listener is removed while paused so player events are not handled; resume() adds
            // it back.
            removePlayerListener();
        }

        // Pausing notifies the observer the same way as backgrounding does.
        this.mediaObserver.background();
    }

    @Override
    public void resume() {
        playerView.enableSimplePlayerViewListener(true);
        if (this.player != null) {
            assignPlayerListener();
        }

        // A ready player is reattached to the view if needed and started. Otherwise restore()
        // rebuilds it only when the reference was dropped.
        if(isPlayerReady()) {
            if(playerView.getSimplePlayerView().getPlayer() == null) {
                playerView.setPlayer(player);
            }
            this.player.setPlayWhenReady(true);
        } else {
            restore(true);
        }

        playerView.toggleClosedCaptioning();

        this.mediaObserver.restore();
    }

    @Override
    public void setVolume(float volume) {
        if (this.player != null)this.player.setVolume(volume);
    }

    @Override
    public float getVolume() {
        // Defaults to full volume when there is no player.
        return this.player != null ? this.player.getVolume() : 1;
    }

    @Override
    public void muteAudio(boolean mute) {
        if (VODPlayerProvider.getInstance().getTrackSelectorFromPlayer(player) != null) {
            int rendererIndex;

            for (rendererIndex = 0; rendererIndex < player.getRendererCount(); rendererIndex++) {

                switch (player.getRendererType(rendererIndex)) {
                    case C.TRACK_TYPE_AUDIO:
                        break;
                }
            }
        }
    }

    @Override
    public boolean isMuted() {
        if (VODPlayerProvider.getInstance().getTrackSelectorFromPlayer(player) != null) {
            int rendererIndex;
            for (rendererIndex = 0; rendererIndex < player.getRendererCount(); rendererIndex++) {

                switch (player.getRendererType(rendererIndex)) {
                    case C.TRACK_TYPE_AUDIO:
                        return false;
                }
            }
        }
        return false;
    }

    @Override
    public long getPlayerCurrentPosition() {
        if(player != null){
            return player.getCurrentPosition();
        }

        // With no player, the position retained at background time is reported instead.
        return seekTo;
    }

    @Override
    public long getDuration() {
        if(this.player != null){
            return this.player.getDuration();
        }

        // ExoPlayer reports an unknown duration as C.TIME_UNSET, so callers can get that as well
        // as 0.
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

    /**
     * Creates a new ComScore tracker for the current media.
     */
    private void initComScoreIfNotInitialized(String streamSenseAppName) {
        comScoreTracker = new ComScoreTracker(context, currentMedia, streamSenseAppName);
    }

    /**
     * Reload drives the changing of streams so it should update the player view with the current media data and then init
     * the player.
     */
    public void reload(MediaData mediaData) {
        // The view gets the new media before a player is obtained for it.
        this.currentMedia = mediaData;

        playerView.hideExternalController();
        playerView.setIsCustomController(false);
        playerView.setMediaData(currentMedia); // update the player view with new media data
        if (this.player != null) {
            // The listener is detached from the old player before the reference is replaced. The
            // old player gets no PLAYER_DESTROYED event.
            removePlayerListener();
        }
        this.player = VODPlayerProvider.getInstance().obtain(context, currentMedia);

        if(player != null) {
            assignPlayerListener();
            playerView.setPlayer(player);
            playerView.setSuspendShowingProgressBar(true);
            // The new stream is prepared paused with the progress bar suppressed, and no seek is
            // applied.
            this.player.setPlayWhenReady(false);

            assignMediaSourceToPlayer();
        }
    }
/**
     * Sets the media source on the player in preparation to seek ahead to some position
     * specified by the driver.
     */
    private void assignMediaSourceToPlayer(){
        // Connect and read timeouts are 8000 ms each. Cross-protocol redirects let a stream move
        // between http and https. The provider's bandwidth meter observes each transfer.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setTransferListener(VODPlayerProvider.getInstance().BANDWIDTH_METER).setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000).setAllowCrossProtocolRedirects(true);
        MediaSource mediaSource = PlayerUtility.generateMediaSource(currentMedia.getStreamUrl(), handler, dataSourceFactory);
        // When no source can be built for the URL, the player is left unprepared.
        if (mediaSource != null) player.prepare(mediaSource);
    }

    /**
     * Removes listeners and drops the reference to the player.
     *
     * Note, this does not release the player back into the pool!
     *
     * @param pause if true, no {@link MediaStateEvent.Type#PLAYER_DESTROYED} event is posted.
     */
    protected synchronized void releaseVideoPlayer(boolean pause){
        // Synchronized so two concurrent releases cannot both post the destroyed event for the
        // same player.
        LogHelper.v(TAG, "releasePlayer");
        if (player != null) {
            removePlayerListener();
            // notify that the player was destroyed for the current media
            if(!pause) {
                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYER_DESTROYED, currentMedia));
            }
            // Only the reference is cleared; the player object itself is not stopped or released
            // here.
            this.player = null;
        }
    }

    public void setQueueState(@NonNull final PlayerQueueState queueState){
        playerDriverCoordinator.setPlayerQueueState(queueState);
    }

    private void assignPlayerListener() {
        // Guarded so repeated resume() or restore() calls register the listener once; for example
        // resume twice still gives one registration.
        if (assignedExoListener == null && player != null) {
            this.player.addListener(playerListeners);
            assignedExoListener = this.playerListeners;
        }
    }

    private void removePlayerListener() {
        // Callers check that player is non-null first.
        this.player.removeListener(this.playerListeners);
        this.assignedExoListener = null;
    }

    /** Getters/Setters **/
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        // Replaces the reference without moving the listener or updating assignedExoListener.
        this.player = player;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setDidStartPlayerSetup(boolean didStartPlayerSetup) {
        this.didStartPlayerSetup = didStartPlayerSetup;
    }

    public void setDidStartPlayback(boolean didStartPlayback) {
        // Set by this driver from the start position and cleared by cleanup(); other callers may
        // set it too.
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

    public MediaData getCurrentMedia(){
        return currentMedia;
    }

    public long getSeekTo() {
        return seekTo;
    }

    public void setSeekTo(long seekTo) {
        // Affects the fallback position when there is no player and whether cleanup() tracks an
        // end.
        this.seekTo = seekTo;
    }

    public AbstractDriverCoordinator getPlayerDriverCoordinator() {
        return playerDriverCoordinator;
    }
}
