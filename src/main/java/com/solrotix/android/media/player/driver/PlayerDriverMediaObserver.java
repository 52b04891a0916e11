package com.solrotix.android.media.player.driver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solrotix.android.media.R;
import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.vod.VideoPlayerDriver;
import com.solrotix.android.media.tracker.ComScoreTracker;
import com.solrotix.utilities.LogHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Handles {@link com.solrotix.android.media.model.event.MediaEvent} that relate to Exoplayer playback.
 */
public class PlayerDriverMediaObserver extends CommonDriverMediaObserver {
    private static final String TAG = PlayerDriverMediaObserver.class.getCanonicalName();
    private VideoPlayerDriver videoPlayerDriver;
    private float originalVolume = 0;

    /**
     * Instantiates a new Driver media observer.
     *
     * @param videoPlayerDriver the video player driver
     */
    public PlayerDriverMediaObserver(VideoPlayerDriver videoPlayerDriver) {
        this.videoPlayerDriver = videoPlayerDriver;
    }

    /**
     * Handles {@link com.solrotix.android.media.model.event.MediaUIEvent.Type#MEDIA_PREPARE}
     * for the current media by holding playback, if the player instance still exists.
     *
     * @param event Player Bus Event
     */
    @Override
    public boolean processPrepareRequest(MediaUIEvent event) {
        // Returns true only when the event targets this driver's media, which tells the caller the
        // event was consumed.
        if (MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            // The player call is posted to the handler, so the player is re-read inside the
            // runnable because it may have been disposed by the time it runs.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoPlayerDriver.getPlayer() != null) {
                        videoPlayerDriver.getPlayer().setPlayWhenReady(false);
                    }
                }
            });
            LogHelper.d(TAG, "processPrepareRequest(): MEDIA_PREPARE event received for media title: " + videoPlayerDriver.getCurrentMedia().title);
            return true;
        }

        return false;
    }

    /**
     * Triggered every {@link com.solrotix.android.media.model.event.MediaUIEvent.Type#MEDIA_START}
     * for the current media of the driver.
     * This is where the video starts playing, provided the player has not been disposed.
     *
     * @param event Player Bus Event
     */
    @Override
    public boolean processStartRequest(MediaUIEvent event) {

        if (videoPlayerDriver != null &&
                MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())
                && driverNotDisposed()) {

            // Setup is flagged before the posted start runs, so a stop that arrives in between
            // still takes the release path.
            videoPlayerDriver.setDidStartPlayerSetup(true);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The player can be disposed between posting and running; without this check
                    // the start would dereference null.
                    if (videoPlayerDriver.getPlayer() == null) {
                        return;
                    }
                    videoPlayerDriver.getPlayer().setPlayWhenReady(true);
                    // Allow the progress bar to show again once playback starts
                    videoPlayerDriver.getPlayerView().setSuspendShowingProgressBar(false);
                }
            });
            return true;
        }
        return false;
    }

    private boolean driverNotDisposed() {
        return videoPlayerDriver.getPlayer() != null;
    }

    /**
     * Handles {@link com.solrotix.android.media.model.event.MediaUIEvent.Type#MEDIA_STOP}.
     *
     * If the player setup has started, the player is disposed and the queue state is set to
     * {@link PlayerQueueState#RELEASED}; otherwise the ExoPlayer shutter is shown.
     *
     * @param event Player Bus Event
     */
    @Override
    public void processStopRequest(MediaUIEvent event, boolean toPauseWatchForAdPlayback) {
        MediaData currentMedia = videoPlayerDriver.getCurrentMedia();
        // A null event means stop whatever this driver is playing, regardless of which media it
        // names.
        if (event == null || MediaUtility.isCurrentMedia(event, currentMedia)) {
            LogHelper.d(TAG, "processStopRequest(): MEDIA_STOP event received for media title: " + currentMedia.title);

            // Only a driver whose setup began owns a player worth releasing; otherwise the shutter
            // is simply shown over the view.
            if (videoPlayerDriver.hasStartedPlayerSetup()) {
                idleCurrentPlayerDriver(currentMedia);
            } else {
                // Player setup never started, so the ExoPlayer shutter cover is made visible
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        View exoShutterView = videoPlayerDriver.getPlayerView().findViewById(R.id.exo_shutter);
                        exoShutterView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Releases the current player and posts {@link com.solrotix.android.media.model.event.MediaUIEvent.Type#MEDIA_RELEASE}.
     * @param mediaData media info
     */
    private void idleCurrentPlayerDriver(@Nullable MediaData mediaData) {
        // The player is backgrounded and cleaned up before the queue state changes, so the player
        // is re-read afterwards and may already be null.
        preparePlayerForRecycling(false);
        videoPlayerDriver.setQueueState(PlayerQueueState.RELEASED);

        final SimpleExoPlayer player = videoPlayerDriver.getPlayer();
        if (player != null) {
            updateBusOnStopOrSkip(player, mediaData);
            ComScoreTracker comScoreTracker = videoPlayerDriver.getComScoreTracker();
            if (comScoreTracker != null) {
                comScoreTracker.trackEnd(player.getCurrentPosition());
            }
        }
        // Release event so that the media drivers of this media clean up
        CommonMediaBus.getInstance().post(new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_RELEASE).setContent(mediaData).build());
    }

    /**
     * Backgrounds and cleans up the current player so it can be recycled.
     *
     */
    private void preparePlayerForRecycling(boolean toPause) {
        // Calling background or cleanup with no player would act on a driver that was already torn
        // down.
        if (videoPlayerDriver == null || videoPlayerDriver.getPlayer() == null) {
            return;
        }

        videoPlayerDriver.background();

        videoPlayerDriver.cleanup(toPause);
    }

    /**
     * Updates the bus for playback stopped.
     *
     * @param player     the player
     * @param mediaData  the media data
     */
    private void updateBusOnStopOrSkip(@NonNull SimpleExoPlayer player, @NonNull MediaData mediaData) {
        boolean skipped = false;
        MediaStateEvent mediaStateEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STOPPED , mediaData);
        mediaStateEvent.currentPosition = player.getCurrentPosition();
        // A stop before 3000 ms of playback counts as a skip; for example, a stop at 2500 ms posts
        // SKIPPED and then PLAYBACK_STOPPED.
        if ((mediaStateEvent.currentPosition < 3000L)) {
            skipped = true;
        }

        if (skipped) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.SKIPPED, mediaData));
        }
        // While casting, the stopped event is withheld, presumably because the cast side reports
        // its own state; SKIPPED is still posted.
        if (!EspnVideoCastManager.getEspnVideoCastManager().isCasting()) {
            CommonMediaBus.getInstance().post(mediaStateEvent);
        }
    }

    /**
     * Remembers the current volume and lowers it if the media is currently in use.
     *
     * @param event headphone jack inserted event
     */
    @Override
    public void processHeadphoneJackInsertedRequest(final MediaExternalInputEvent event) {
        final SimpleExoPlayer player = videoPlayerDriver.getPlayer();
        if (player == null || !MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            return;
        }
        // The volume is saved before lowering it, so that removing the headphones can restore it
        // later.
        originalVolume = player.getVolume();

        player.setVolume(0.3f);
    }

    /**
     * Mutes a home screen video; otherwise pauses playback and restores the volume,
     * if the media is currently in use.
     *
     * @param event headphone jack removed event
     */
    @Override
    public void processHeadphoneJackRemovedRequest(MediaExternalInputEvent event) {
        if (videoPlayerDriver == null || !MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            return;
        }
        final SimpleExoPlayer player = videoPlayerDriver.getPlayer();
        if (player == null) {
            return;
        }
        // Home screen videos stay playing but muted; other videos are paused and their volume is
        // restored.
        if (event.isHomeScreen) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    player.setVolume(0);
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoPlayerDriver.getPlayer() == null) {
                        return;
                    }
                    videoPlayerDriver.getPlayer().setPlayWhenReady(false);
                    // A saved volume of 0, meaning none was recorded or it was muted, falls back
                    // to 0.3 instead of staying silent.
                    if (originalVolume == 0) {
                        player.setVolume(0.3f);
                    } else {
                        player.setVolume(originalVolume);
                    }
                }
            });
        }
    }
}
