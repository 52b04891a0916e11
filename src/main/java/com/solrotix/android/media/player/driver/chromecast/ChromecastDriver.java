/*
 * Drives playback of one media item on a connected Cast device. The constructor shows the player
 * view's external controller overlay; initialize creates the bus observer and, when the view's
 * context is an Activity, binds a Cast UI controller to that overlay. For non-live media,
 * initialize also marks setup as started and registers a progress listener on the remote client.
 * Each progress update stores the position in seekTo, marks playback as started once a positive
 * duration arrives, and may post ending and completed state events to the shared media bus. Queue
 * state lives in the coordinator, and the observer gets bus events only between restore or resume
 * and the next background, pause or cleanup.
 */
package com.solrotix.android.media.player.driver.chromecast;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.player.driver.AbstractDriverCoordinator;
import com.solrotix.android.media.player.driver.VideoDriverAPI;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.player.view.overlay.ChromecastOverlayView;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.TimeUnit;

public class ChromecastDriver implements VideoDriverAPI {
    private static final String TAG = "ChromecastDriver";
    /**
     * Package-visible overlay taken from the player view's external controller view, which the
     * constructor casts to ChromecastOverlayView and shows at once.
     */
    ChromecastOverlayView chromecastOverlayView;
    private ChromecastDriverMediaObserver chromecastDriverMediaObserver;
    private ChromecastMediaController chromecastMediaController;
    private AbstractDriverCoordinator playerDriverCoordinator;
    private PlayerView playerView;
    private MediaUIEvent mediaEvent;
    private boolean bindViews;
    /**
     * Holds the constructor position until progress updates start arriving; each update then
     * overwrites it in milliseconds, and getPlayerCurrentPosition returns it.
     */
    private long seekTo = 0L;
    private boolean didStartPlayerSetup =  false;
    private boolean didStartPlayback = false;
    /**
     * Cleared when PLAYBACK_ENDING is posted, after which postMediaEndEvents only looks for the
     * completed case, so ENDING is posted at most once.
     */
    private boolean shouldFetchNext = true;
    /**
     * Limits PLAYBACK_COMPLETED to one post per driver.
     */
    private boolean didPostCompleted = false;
    /**
     * Client the listener was attached to, kept so cleanup detaches the same listener from the
     * same client.
     */
    private RemoteMediaClient monitoredMediaClient;
    private RemoteMediaClient.ProgressListener progressListener;

    public ChromecastDriver(@NonNull AbstractDriverCoordinator driverCoordinator, @NonNull MediaUIEvent mediaEvent, boolean bindViews, @NonNull PlayerView playerView, long seekTo) {
        this.playerDriverCoordinator = driverCoordinator;
        this.playerView = playerView;
        this.mediaEvent = mediaEvent;
        this.bindViews = bindViews;
        this.seekTo = seekTo;
        chromecastOverlayView = (ChromecastOverlayView) this.playerView.getExternalControllerView();
        chromecastOverlayView.show();
    }

    @Override
    public void background() {
        if (chromecastDriverMediaObserver != null) {
            chromecastDriverMediaObserver.background();
        }
    }

    @Override
    public void restore(boolean forceRelease) {
        if (chromecastDriverMediaObserver != null) {
            chromecastDriverMediaObserver.restore();
        }
        provisionCaptionsExceptForHSV();
    }

    @Override
    public void cleanup(boolean forceRelease) {
        playerView.hideExternalController();
        playerView.setIsCustomController(false);
        if (chromecastMediaController != null) {
            chromecastMediaController.initializeStopCasting();
        }
        if (chromecastDriverMediaObserver != null) {
            chromecastDriverMediaObserver.cleanup();
        }
        // Both references are nulled after removal, so a later cleanup skips this block.
        if (monitoredMediaClient != null && progressListener != null) {
            monitoredMediaClient.removeProgressListener(progressListener);
            monitoredMediaClient = null;
            progressListener = null;
        }
    }

    /**
     * Has no body, so calling it has no effect for a Cast session.
     */
    @Override
    public void firstTimeSetup(boolean isHairsODTriggeringWatch) {
    }

    @Override
    public void initialize() {
        EspnVideoCastManager.getEspnVideoCastManager();

        // A new observer is created on every call and is not subscribed here; it receives bus
        // events only after restore or resume.
        chromecastDriverMediaObserver = new ChromecastDriverMediaObserver(this);

        prepareControllerOverlayView();

        // Live media never sets didStartPlayerSetup and gets no progress listener. For live media,
        // hasStartedPlayerSetup stays false, so the observer's MEDIA_START handling never releases
        // it, and seekTo and didStartPlayback keep their constructed values.
        if (!isLiveMedia()) {
            didStartPlayerSetup = true;
            monitorProgress();
        }
    }

    private void prepareControllerOverlayView() {
        Context context = playerView.getContext();
        // UIMediaController needs an Activity. Otherwise chromecastMediaController stays null,
        // cleanup skips stopping it and no controls are bound to the overlay.
        if (context instanceof Activity && playerView.getExternalControllerView() != null) {
            chromecastMediaController = new ChromecastMediaController(((Activity) context));
            chromecastOverlayView.setUiMediaController(chromecastMediaController.getUiMediaController());
            chromecastOverlayView.initiateChromeCastControls(mediaEvent, bindViews, seekTo);
        }
    }

    /**
     * Rebinds the overlay controls with bindViews forced to true and the latest seekTo, without
     * creating a controller.
     */
    public void onlyBindToControllerOverlay() {
        chromecastOverlayView.initiateChromeCastControls(mediaEvent, true, seekTo);
    }

    private void monitorProgress() {
        EspnVideoCastManager manager = EspnVideoCastManager.getEspnVideoCastManager();
        // A listener is added only if a device is connected and a remote client exists when
        // initialize runs; this driver never adds one later.
        if (manager.isDeviceConnected()) {
            RemoteMediaClient remoteMediaClient = manager.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                progressListener = new RemoteMediaClient.ProgressListener() {
                    @Override
                    public void onProgressUpdated(long progress, long duration) {
                        seekTo = progress;
                        if (duration > 0) {
                            didStartPlayback = true;
                        }
                        // Milliseconds are converted to whole seconds before the end checks, so a
                        // progress of 59,400 ms becomes 59 s.
                        postMediaEndEvents(TimeUnit.MILLISECONDS.toSeconds(progress), TimeUnit.MILLISECONDS.toSeconds(duration));
                    }
                };
                // Asks for progress callbacks at a 1000 ms interval.
                remoteMediaClient.addProgressListener(progressListener, 1000);
                monitoredMediaClient = remoteMediaClient;

            }
        }
    }

    /**
     * Gets player position.
     *
     * @return the player position
     */
    @Override
    public long getPlayerCurrentPosition() {
        return seekTo;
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
     * Gets queue state.
     *
     * @return the queue state
     */
    protected PlayerQueueState getQueueState() {
        // Queue state is read from and written to the coordinator, so changes the observer makes
        // through setQueueState are visible there.
        return playerDriverCoordinator.getPlayerQueueState();
    }

    /**
     * Sets queue state.
     *
     * @param playerQueueState the player queue state
     */
    protected void setQueueState(PlayerQueueState playerQueueState) {
        playerDriverCoordinator.setPlayerQueueState(playerQueueState);
    }

    /**
     * Gets current media.
     *
     * @return the current mediadata
     */
    public MediaData getCurrentMedia() {
        return mediaEvent.content;
    }

    /**
     * Instead of seeking to a position in Beginning state, the player's current position can be used
     * @param seekTo  last know position
     */
    public void setSeekTo(long seekTo) {
        this.seekTo = seekTo;
    }

    public void releasePlayerFromPlayerView() {
        playerView.releasePlayerFromSimpleView();
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    @Override
    public boolean isPlaying() {
        return chromecastOverlayView.isPlaying();
    }

    @Override
    public void pause() {
        // Pausing only unsubscribes the observer from the bus. Unlike background there is no null
        // check, so initialize must have run first.
        chromecastDriverMediaObserver.background();
    }

    @Override
    public void resume() {
        if (chromecastDriverMediaObserver != null) {
            chromecastDriverMediaObserver.restore();
        }
    }

    /**
     * Provisions closed captioning for live media.
     */
    private void provisionCaptionsExceptForHSV() {
        if (isLiveMedia()) {
            playerView.provisionClosedCaptioning(true);
        }
    }

    @Override
    public long getDuration() {
        return EspnVideoCastManager.getEspnVideoCastManager().getMediaDuration();
    }

    @Override
    public float getVolume() {
        // These are fixed values because volume and mute are not tracked for Cast, and muteAudio
        // and setVolume do nothing.
        return 1f;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    /**
     * Example with a 600 s duration: at position 580, 20 s remain, which is more than 15, so
     * nothing is posted. At 586, 14 s remain while shouldFetchNext is still true, so
     * PLAYBACK_ENDING is posted and the flag is cleared. From then on the first test passes
     * through !shouldFetchNext, and at 599, with 1 s left, PLAYBACK_COMPLETED is posted once.
     * Media of 15 s or less posts ENDING on its first positive-duration update.
     */
    private void postMediaEndEvents(long pos, long duration) {
        // A duration of zero or less posts nothing.
        if (duration > 0) {
            if ((duration - pos) > 15L
                    && duration > 15L
                    || !shouldFetchNext) {
                // COMPLETED is posted once, when one second or less remains.
                if ((duration - pos) <= 1 && !didPostCompleted) {
                    didPostCompleted = true;
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_COMPLETED, getCurrentMedia()));
                }
            } else {
                shouldFetchNext = false;
                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_ENDING, getCurrentMedia()));
            }
        }
    }

    public boolean isLiveMedia() {
        // The code treats type 3 as live; isWatch further excludes home screen videos.
        return getCurrentMedia().getMediaType() == 3;
    }

    public boolean isWatch() {
        return isLiveMedia() && (!getCurrentMedia().isHomeScreenVideo);
    }

    @Override
    public void muteAudio(boolean isMuted) {
        // Do nothing
    }

    @Override
    public void setVolume(float volume) {
        // Do nothing
    }
}
