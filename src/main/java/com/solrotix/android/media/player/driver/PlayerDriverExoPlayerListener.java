/*
 * Turns ExoPlayer playback callbacks into MediaStateEvent and MediaUIEvent posts on CommonMediaBus
 * for the driver's current media. It also reports play, pause and end positions to a
 * ComScoreTracker when one is cached. updateReferences copies the media, tracker and player from
 * the VideoPlayerDriver, and until it runs these stay null, so events carry null content. Play and
 * pause work is queued on a main-looper handler. Buffering state lives on the driver:
 * bufferingMedia sets it, and checkIfBufferingCompleted clears it with a BUFFERING_END event. A
 * Timer posts PLAYBACK_ENDING once per playthrough, near the end; it is rescheduled on each play
 * and cancelled on pause and completion.
 */
package com.solrotix.android.media.player.driver;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.listener.CommonExoPlayerListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
import com.solrotix.android.media.player.driver.vod.VideoPlayerDriver;
import com.solrotix.android.media.player.view.core_video.PlayerView;
import com.solrotix.android.media.tracker.ComScoreTracker;
import com.solrotix.utilities.CrashlyticsHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerDriverExoPlayerListener extends CommonExoPlayerListener {

    private VideoPlayerDriver videoPlayerDriver;
    private PlayerView playerSurface;
    /**
     * Attached to every posted event; it reflects the driver's media as of the last
     * updateReferences call.
     */
    private MediaData currentMedia;
    private ComScoreTracker comScoreTracker;
    private SimpleExoPlayer player;
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Keeps PLAYBACK_ENDING to one post; only finishedPlayingMedia resets it.
     */
    private boolean videoAboutToEnd = false;
    /**
     * Keeps completion to one report; postToBusAfterStartOrResumePlay resets it, so a replay after
     * the end can report again.
     */
    private AtomicBoolean videoHasEnded = new AtomicBoolean(false);

    /**
     * A cancelled Timer cannot take new tasks, so each scheduling builds a fresh one here.
     */
    private Timer videoFinishingTimer;

    public PlayerDriverExoPlayerListener(@NonNull VideoPlayerDriver videoPlayerDriver, @NonNull PlayerView playerSurface) {
        this.videoPlayerDriver = videoPlayerDriver;
        this.playerSurface = playerSurface;
    }

    @Override
    public void bufferingMedia() {
        // Unlike play and pause, this posts right away on the calling thread.
        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BUFFERING_START, currentMedia));
        videoPlayerDriver.setBuffering(true);
    }

    @Override
    public void finishedPlayingMedia() {
        // Only report the end of the video once
        if (!videoHasEnded.get()) {
            videoHasEnded.set(true);
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_COMPLETED, currentMedia));
            // Because of the 200 ms delay, MEDIA_END follows PLAYBACK_COMPLETED. It goes out
            // through a Handler on the calling thread's looper.
            MediaUtility.postMediaEventWithDelay(new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_END).setContent(currentMedia).build(), 200);
            cancelAboutToFinishRunnable();
            // Cleared so the next playthrough can post PLAYBACK_ENDING again.
            videoAboutToEnd = false;
            if (comScoreTracker != null && player != null) {
                comScoreTracker.trackEnd(getCurrentPosition());
            }
        }
    }

    @Override
    public void playingMedia() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // BUFFERING_END is posted before the started or resumed event, so subscribers see
                // buffering close first.
                checkIfBufferingCompleted();
                postToBusAfterStartOrResumePlay();
                cancelAboutToFinishRunnable();
                // Rescheduled on every play, because a seek or pause may have moved the remaining
                // time.
                scheduleEndVideoTimerPeriodically();
                if (comScoreTracker != null && player != null) {
                    comScoreTracker.trackPlay(getCurrentPosition());
                }
                // Set only after postToBusAfterStartOrResumePlay has read hasStartedPlayback.
                videoPlayerDriver.setDidStartPlayback(true);
            }
        });
    }

    @Override
    public void waitingForMedia() {
        // No-op
    }

    @Override
    public void pausedMedia() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                checkIfBufferingCompleted();
                cancelAboutToFinishRunnable();
                if (comScoreTracker != null && player != null) {
                    comScoreTracker.trackPause(getCurrentPosition());
                }
                // Before player setup starts, no PLAYBACK_PAUSED is posted; the surface shutter is
                // enabled instead.
                if (videoPlayerDriver.hasStartedPlayerSetup()) {
                    postToBusWhenPaused(getCurrentPosition());
                } else {
                    playerSurface.enableShutter(true);
                }
            }
        });
    }

    @Override
    public void updateReferences() {
        // Events and tracking use these cached copies, so they show whatever the driver held at
        // the last call.
        this.comScoreTracker = videoPlayerDriver.getComScoreTracker();
        this.currentMedia = videoPlayerDriver.getCurrentMedia();
        this.player = videoPlayerDriver.getPlayer();
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // Only reports the error message; buffering and ending state are left as they were.
        MediaStateEvent mediaStateEvent = new MediaStateEvent.Builder(MediaStateEvent.Type.ERROR)
                .setMessage(error.getMessage())
                .setContent(currentMedia)
                .build();
        CommonMediaBus.getInstance().post(mediaStateEvent);
    }

    private void postToBusAfterStartOrResumePlay() {
        // Without prior playback this posts PLAYBACK_STARTED plus THEATER_MODE_DISABLED; otherwise
        // it posts only PLAYBACK_RESUMED.
        if (videoPlayerDriver.hasStartedPlayback()) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_RESUMED, currentMedia));
        } else {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STARTED, currentMedia));
            CommonMediaBus.getInstance().post(new MediaUIEvent.Builder(MediaUIEvent.Type.THEATER_MODE_DISABLED).setContent(currentMedia).build());
        }
        videoHasEnded.set(false);
    }

    private void postToBusWhenPaused(long currentPosition) {
        MediaStateEvent mediaStateEvent = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_PAUSED, currentMedia);
        // With no cached player, the position sent is 0 even though the caller read one from the
        // driver.
        if (player != null) {
            mediaStateEvent.currentPosition = currentPosition;
        } else {
            mediaStateEvent.currentPosition = 0;
        }
        CommonMediaBus.getInstance().post(mediaStateEvent);
    }

    /**
     * Check to see if we currently have buffering in progress
     */
    @Override
    public void checkIfBufferingCompleted() {
        // Because the flag is cleared below, repeated calls post BUFFERING_END once per buffering
        // spell.
        if (videoPlayerDriver.isBuffering()) {
            MediaStateEvent mediaStateEvent = new MediaStateEvent(MediaStateEvent.Type.BUFFERING_END, currentMedia);
            CommonMediaBus.getInstance().post(mediaStateEvent);
            videoPlayerDriver.setBuffering(false);
        }
    }

    /**
     * Reads the position through the driver rather than from the cached player.
     */
    protected long getCurrentPosition() {
        return videoPlayerDriver.getPlayerCurrentPosition();
    }

    /**
     * Schedules to post a PLAYBACK_ENDING event to the bus shortly before the video ends;
     * posts it right away when no delay is left
     */
    private void scheduleEndVideoTimerPeriodically() {
        // Without a cached player, nothing is scheduled and no PLAYBACK_ENDING is posted.
        if (player != null) {
            long startingDelay = getStartingDelay();

            // Cancelling the old timer keeps at most one pending ending task.
            if (videoFinishingTimer != null) {
                videoFinishingTimer.cancel();
            }

            if (startingDelay > 0) {

                // Scheduling errors are logged to Crashlytics instead of escaping into the
                // playback callback.
                try {
                    videoFinishingTimer = new Timer();
                    videoFinishingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own background thread, so this bus post comes
                            // from that thread.
                            if (!videoAboutToEnd) {
                                videoAboutToEnd = true;
                                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_ENDING, currentMedia));
                            }
                        }
                    }, startingDelay);
                } catch (Exception e) {
                    CrashlyticsHelper.logException(e);
                }

            } else {
                if (!videoAboutToEnd) {
                    videoAboutToEnd = true;
                    CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_ENDING, currentMedia));
                }
            }
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // No-op
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // No-op
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // No-op
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // No-op
    }

    public void onSeekProcessed() {
        // No-op
    }

    /**
     * For example, duration 60000 ms and position 20000 ms leave 40000 ms, giving a delay of 25000
     * ms, which is 15 s before the end. 10000 ms left, or a negative remainder, gives 1 ms, so the
     * event fires almost at once.
     */
    private long getStartingDelay() {
        long startingDelay = 0;

        if (player != null) {
            long fifteenSeconds = TimeUnit.SECONDS.toMillis(15);
            long timeUntilEndOfVideo = player.getDuration() - player.getCurrentPosition();
            startingDelay = timeUntilEndOfVideo <= fifteenSeconds ? 1 : timeUntilEndOfVideo - fifteenSeconds;
        }

        return startingDelay;
    }

    /**
     * purge drops the cancelled tasks. The Timer stays non-null but can no longer run tasks, so
     * scheduling always replaces it.
     */
    private void cancelAboutToFinishRunnable() {
        if (videoFinishingTimer != null) {
            videoFinishingTimer.cancel();
            videoFinishingTimer.purge();
        }
    }
}
