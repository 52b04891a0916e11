/*
 * Turns media-bus requests (prepare, start, stop and headphone jack changes) into calls on the
 * driver's ExoPlayer, acting only when the event matches the driver's current media. Player
 * changes are posted to the inherited handler, and each posted task checks the player again when
 * it runs. A start marks player setup as begun. A later stop then either idles the driver fully,
 * posting stop, skip and release events, or only shows the shutter view if setup never began.
 * Headphone insert and removal share originalVolume, which is saved on insert and restored on
 * removal.
 */
package com.solrotix.fantasy.media.dss;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.chromecast.EspnVideoCastManager;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.PlayerQueueState;
import com.solrotix.android.media.model.event.MediaExternalInputEvent;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.CommonDriverMediaObserver;
import com.solrotix.android.media.tracker.ComScoreTracker;
import com.solrotix.utilities.LogHelper;
import com.solrotix.vod.R;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class PlayerDriverMediaObserver extends CommonDriverMediaObserver {
    private static final String TAG = PlayerDriverMediaObserver.class.getCanonicalName();
    private VideoPlayerDriver videoPlayerDriver;
    /**
     * Volume saved when headphones are plugged in; 0f means nothing was saved, and removal then
     * falls back to 0.3.
     */
    private float originalVolume = 0f;

    public PlayerDriverMediaObserver(VideoPlayerDriver videoPlayerDriver) {
        this.videoPlayerDriver = videoPlayerDriver;
    }

    @Override
    public boolean processPrepareRequest(MediaUIEvent event) {
        if (MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            // Stop playback, don't release surface.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The player can be released between posting and running, so it is checked
                    // again inside the task.
                    if (videoPlayerDriver.getPlayer() != null) {
                        videoPlayerDriver.getPlayer().setPlayWhenReady(false);
                    }
                }
            });
            LogHelper.d(TAG, "processPrepareRequest(): MEDIA_PREPARE event received for media title: " + videoPlayerDriver.getCurrentMedia().title );
            // True tells the caller the event belonged to this driver; false lets it pass.
            return true;
        }

        return false;
    }

    @Override
    public boolean processStartRequest(MediaUIEvent event) {
        if (videoPlayerDriver != null && MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia()) && driverNotDisposed()) {
            // Records that setup began, so a later stop takes the full idle-and-release path
            // instead of only showing the shutter.
            videoPlayerDriver.setDidStartPlayerSetup(true);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (videoPlayerDriver.getPlayer() != null) {
                        videoPlayerDriver.getPlayer().setPlayWhenReady(true);
                        // Lets the progress bar show again once playback is requested.
                        videoPlayerDriver.getPlayerView().setSuspendShowingProgressBar(false);
                    }
                }
            });

            return true;
        }
        return false;
    }

    private boolean driverNotDisposed() {
        // A null player is taken to mean the driver was disposed.
        return videoPlayerDriver.getPlayer() != null;
    }

    @Override
    public void processStopRequest(MediaUIEvent event, boolean isReleaseMedia) {
        MediaData mediaData = videoPlayerDriver.getCurrentMedia();
        // A null event is treated as a stop for the current media.
        if ((event == null || MediaUtility.isCurrentMedia(event, mediaData))) {
            LogHelper.d(TAG, "processStopRequest(): MEDIA_STOP event received for media title: " + mediaData.title );
            if (videoPlayerDriver.hasStartedPlayerSetup()) {
                idleCurrentPlayerDriver(mediaData);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Setup never started, so nothing is released; only the shutter view is
                        // made visible.
                        videoPlayerDriver.getPlayerView().findViewById(R.id.exo_shutter).setVisibility(View.VISIBLE);
                    }
                });
            }

        }
    }

    /**
     * Order matters: the player is backgrounded and cleaned up first, the queue state is marked
     * RELEASED, then position is reported and MEDIA_RELEASE is posted. The player is read after
     * cleanup, so if it is null by then, only the release event goes out.
     */
    private void idleCurrentPlayerDriver(@Nullable MediaData mediaData) {
        preparePlayerForRecycling(false);
        videoPlayerDriver.setQueueState(PlayerQueueState.RELEASED);
        SimpleExoPlayer player = videoPlayerDriver.getPlayer();
        if (player != null) {
            updateBusOnStopOrSkip(player, mediaData);
            ComScoreTracker comScoreTracker = videoPlayerDriver.getComScoreTracker();
            if (comScoreTracker != null) {
                comScoreTracker.trackEnd(player.getCurrentPosition());
            }
        }
        MediaUIEvent releaseEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_RELEASE).setContent(mediaData).build();
        CommonMediaBus.getInstance().post(releaseEvent);
    }

    private void preparePlayerForRecycling(boolean releaseForReuse) {

        if (videoPlayerDriver != null && videoPlayerDriver.getPlayer() != null) {
            videoPlayerDriver.background();
            videoPlayerDriver.cleanup(releaseForReuse);
        }
    }

    /**
     * Example: at 2500 ms SKIPPED is posted, and PLAYBACK_STOPPED is posted too unless casting. At
     * 5000 ms only PLAYBACK_STOPPED is posted. While casting under 3 s, only SKIPPED is posted.
     */
    private void updateBusOnStopOrSkip(@NonNull SimpleExoPlayer player, @NonNull MediaData data) {
        MediaStateEvent mediaStateEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STOPPED, data);
        mediaStateEvent.currentPosition = player.getCurrentPosition();

        // If user has not played video for 3 seconds just treat this as a skip
        if (mediaStateEvent.currentPosition < 3000) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.SKIPPED, data));
        }

        if (!EspnVideoCastManager.getEspnVideoCastManager().isCasting()) {
            CommonMediaBus.getInstance().post(mediaStateEvent);
        }
    }

    @Override
    public void processHeadphoneJackInsertedRequest(MediaExternalInputEvent event) {
        SimpleExoPlayer player = videoPlayerDriver.getPlayer();
        if (player != null && MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            // Saves the current volume before ducking to 0.3, so removal can restore it.
            originalVolume = player.getVolume();
            player.setVolume(0.3f);
        }
    }

    @Override
    public void processHeadphoneJackRemovedRequest(MediaExternalInputEvent event) {
        if (videoPlayerDriver != null && MediaUtility.isCurrentMedia(event, videoPlayerDriver.getCurrentMedia())) {
            SimpleExoPlayer player = videoPlayerDriver.getPlayer();
            if (player == null) {
                return;
            }

            // On the home screen, removal mutes instead of pausing.
            if (event.isHomeScreen) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        player.setVolume(0f);
                    }
                });
            }
            else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoPlayerDriver.getPlayer() == null) {
                            return;
                        }
                        videoPlayerDriver.getPlayer().setPlayWhenReady(false);

                        // If no volume was saved (or the saved one was 0), 0.3 is used; otherwise
                        // the volume from before insertion is restored.
                        if (originalVolume == 0f) {
                            player.setVolume(0.3f);
                        } else {
                            player.setVolume(originalVolume);
                        }
                    }
                });
            }
        }
    }
}
