/*
 * Turns player state callbacks into media bus events and audience tracking calls for the driver's
 * current media. updateReferences copies the tracker, media and player from the VideoPlayerDriver.
 * Until it runs, events carry no media, and tracking and the ending timer stay off. Play and pause
 * handling is posted to the main looper. Each play schedules a Timer that posts PLAYBACK_ENDING
 * about 15 seconds before the end, and pause, finish and the next play cancel it. The buffering
 * flag and playback-started state live on the driver and are shared with it.
 */
package com.solrotix.fantasy.media.dss;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.listener.CommonExoPlayerListener;
import com.solrotix.android.media.model.MediaData;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.solrotix.android.media.model.event.MediaUIEvent;
import com.solrotix.android.media.model.event.MediaUtility;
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

    /**
     * Pending timer that posts PLAYBACK_ENDING. It is replaced on every play and cancelled on
     * pause and on finish.
     */
    private Timer videoFinishingTimer;
    /**
     * Set once PLAYBACK_ENDING has been posted, so that event goes out at most once until
     * finishedPlayingMedia resets the flag. It is written from both the timer thread and the main
     * thread.
     */
    private boolean videoAboutToEnd = false;
    /**
     * Guards finishedPlayingMedia so PLAYBACK_COMPLETED is posted once per playback. It is cleared
     * whenever a play starts or resumes.
     */
    private AtomicBoolean videoHasEnded = new AtomicBoolean(false);

    private MediaData currentMedia;
    private SimpleExoPlayer player;
    private ComScoreTracker comScoreTracker;
    private VideoPlayerDriver videoPlayerDriver;
    private PlayerView playerSurface;

    /**
     * Handler on the main looper. Play and pause work is posted here so it runs on the main
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public PlayerDriverExoPlayerListener(@NonNull VideoPlayerDriver videoPlayerDriver, @NonNull PlayerView playerSurface) {
        this.videoPlayerDriver = videoPlayerDriver;
        this.playerSurface = playerSurface;
    }

    /**
     * Must be called again whenever the driver's media or player changes. While player is null,
     * tracking calls and the ending timer are skipped.
     */
    @Override
    public void updateReferences() {
        this.comScoreTracker = videoPlayerDriver.getComScoreTracker();
        this.currentMedia = videoPlayerDriver.getCurrentMedia();
        this.player = videoPlayerDriver.getPlayer();
    }

    @Override
    public void waitingForMedia() {
        // Keeping because expected method for interface
    }

    @Override
    public void bufferingMedia() {
        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BUFFERING_START, currentMedia));
        // Marks the driver as buffering, so the next play or pause posts BUFFERING_END through
        // checkIfBufferingCompleted.
        videoPlayerDriver.setBuffering(true);
    }

    @Override
    public void finishedPlayingMedia() {
        // Repeated end callbacks post nothing until a play call clears videoHasEnded.
        if (!videoHasEnded.get()) {
            videoHasEnded.set(true);

            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_COMPLETED, currentMedia));
            // MEDIA_END goes out 200 ms after the completed state event.
            MediaUtility.postMediaEventWithDelay(new MediaUIEvent.Builder(MediaUIEvent.Type.MEDIA_END).setContent(currentMedia).build(), 200);

            cancelAboutToFinishRunnable();
            // Reset so the ending event can be posted again during the next playback.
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
                // The order matters: close any open buffering span, post start or resume, then
                // restart the ending timer from the current position.
                checkIfBufferingCompleted();
                postToBusAfterStartOrResumePlay();
                cancelAboutToFinishRunnable();
                scheduleEndVideoTimerPeriodically();

                if (comScoreTracker != null && player != null) {
                    comScoreTracker.trackPlay(getCurrentPosition());
                }
                // Recorded only after the start or resume event is posted, so that event is chosen
                // from the driver's state before this play.
                videoPlayerDriver.setDidStartPlayback(true);
            }
        });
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
                if (videoPlayerDriver.hasStartedPlayerSetup()) {
                    postToBusWhenPaused(getCurrentPosition());
                } else {
                    // Paused before the player setup has started: enable the shutter
                    // instead of posting a paused event.
                    playerSurface.enableShutter(true);
                }
            }
        });
    }

    @Override
    public void onError(final ExoPlaybackException e) {
        // Forwards the exception message as an ERROR state event. Buffering, the ending timer and
        // tracking are left as they are.
        final MediaStateEvent stateEvent = new MediaStateEvent.Builder(MediaStateEvent.Type.ERROR)
                .setMessage(e.getMessage())
                .setContent(currentMedia)
                .build();
        CommonMediaBus.getInstance().post(stateEvent);
    }
    @Override
    public void onPlaybackParametersChanged(final PlaybackParameters playbackParameters) {
    }

    private void postToBusAfterStartOrResumePlay() {
        // The first play posts PLAYBACK_STARTED plus THEATER_MODE_DISABLED. Later plays post only
        // PLAYBACK_RESUMED.
        if (videoPlayerDriver.hasStartedPlayback()) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_RESUMED, currentMedia));
        } else {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STARTED, currentMedia));

            MediaUIEvent theaterEvent = new MediaUIEvent.Builder(MediaUIEvent.Type.THEATER_MODE_DISABLED).setContent(currentMedia).build();
            CommonMediaBus.getInstance().post(theaterEvent);
        }

        // Clearing this lets a later finish post PLAYBACK_COMPLETED again, for example after a
        // replay.
        videoHasEnded.set(false);
    }

    private void postToBusWhenPaused(long currentPosition) {
        MediaStateEvent eventStateClicked = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_PAUSED, currentMedia);
        // The position falls back to 0 when no player reference is held.
        if (player != null) {
            eventStateClicked.currentPosition = currentPosition;
        } else {
            eventStateClicked.currentPosition = 0;
        }
        CommonMediaBus.getInstance().post(eventStateClicked);
    }

    @Override
    public void checkIfBufferingCompleted() {
        // Posts BUFFERING_END only when the buffering flag is set, then clears it, so each
        // buffering span is ended once.
        if (videoPlayerDriver.isBuffering()) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BUFFERING_END, currentMedia));
            videoPlayerDriver.setBuffering(false);
        }
    }

    protected long getCurrentPosition() {
        // Reads the position through the driver, not through the cached player.
        return videoPlayerDriver.getPlayerCurrentPosition();
    }

    private void scheduleEndVideoTimerPeriodically() {
        if (player != null) {
            long startingDelay = getStartingDelay();
            // Any earlier timer is cancelled so that only one ending task is ever pending.
            if (videoFinishingTimer != null) {
                videoFinishingTimer.cancel();
            }

            if (startingDelay > 0) {
                try {
                    // A fresh Timer is needed each time, because a cancelled Timer cannot schedule
                    // further tasks.
                    videoFinishingTimer = new Timer();
                    videoFinishingTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!videoAboutToEnd) {
                                videoAboutToEnd = true;
                                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_ENDING, currentMedia));
                            }
                        }
                    }, startingDelay);
                } catch (Exception e) {
                    // If scheduling fails, the failure is logged and no ending event is posted for
                    // this play.
                    CrashlyticsHelper.logException(e);
                }

            } else if (!videoAboutToEnd) {
                videoAboutToEnd = true;
                CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_ENDING, currentMedia));
            }
        }
    }

    /**
     * Returns the milliseconds until 15 seconds before the end, with a minimum of 1, or 0 when
     * there is no player. For example, duration 100000 at position 40000 leaves 60000 ms, which
     * gives a delay of 45000. Position 90000 leaves 10000 ms, which is within 15000, so the result
     * is 1 and the event fires almost at once.
     */
    private long getStartingDelay() {
        long startingDelay = 0;
        if (player != null) {
            // Time before the end of the video at which PLAYBACK_ENDING is posted.
            long adjustment = TimeUnit.SECONDS.toMillis(15);

            long milliTillEnd = player.getDuration() - player.getCurrentPosition();

            startingDelay = milliTillEnd <= adjustment ? 1 : milliTillEnd - adjustment;
        }

        return startingDelay;
    }

    private void cancelAboutToFinishRunnable() {
        if (videoFinishingTimer != null) {
            videoFinishingTimer.cancel();
            // purge removes the cancelled tasks from the timer's queue.
            videoFinishingTimer.purge();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    public void onSeekProcessed() {

    }
}
