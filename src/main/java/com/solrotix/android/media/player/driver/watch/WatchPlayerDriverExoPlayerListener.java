/*
 * Turns ExoPlayer listener callbacks into media-state events on the common bus. Two atomic flags
 * shape what it reports: each buffering start is matched by a single buffering end, and the first
 * playback after creation is reported as started while every later one is reported as resumed.
 * Events carry the element's transformed data, except the error event, which carries only a
 * message.
 */
package com.solrotix.android.media.player.driver.watch;

import com.solrotix.android.media.bus.CommonMediaBus;
import com.solrotix.android.media.listener.CommonExoPlayerListener;
import com.solrotix.android.media.model.OnAirElement;
import com.solrotix.android.media.model.event.MediaStateEvent;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;

import java.util.concurrent.atomic.AtomicBoolean;

public class WatchPlayerDriverExoPlayerListener extends CommonExoPlayerListener {


    private OnAirElement onAirElement;
    /**
     * True from BUFFERING_START until the matching BUFFERING_END has been posted.
     */
    private AtomicBoolean isBuffering = new AtomicBoolean(false);
    /**
     * False until the first playingMedia call and never reset afterwards.
     */
    private AtomicBoolean hasStartedPlayback = new AtomicBoolean(false);

    public WatchPlayerDriverExoPlayerListener(OnAirElement onAirElement) {
        super();
        this.onAirElement = onAirElement;
    }

    @Override
    public void updateReferences() {

    }

    @Override
    public void checkIfBufferingCompleted() {
        // compareAndSet posts BUFFERING_END at most once per buffering start, even when playing
        // and paused callbacks both check.
        if (isBuffering.compareAndSet(true, false)) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BUFFERING_END, onAirElement.transformData()));
        }
    }

    @Override
    public void waitingForMedia() {
    }

    @Override
    public void bufferingMedia() {
        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.BUFFERING_START, onAirElement.transformData()));
        isBuffering.set(true);
    }

    @Override
    public void finishedPlayingMedia() {
        CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_COMPLETED, onAirElement.transformData()));
    }

    @Override
    public void playingMedia() {
        // A pending buffering end is posted ahead of the started or resumed event.
        checkIfBufferingCompleted();
        postToBusAfterStartOrResumePlay();
    }

    private void postToBusAfterStartOrResumePlay() {
        // The first call posts PLAYBACK_STARTED; every later call, including one after completion,
        // posts PLAYBACK_RESUMED.
        if (hasStartedPlayback.compareAndSet(false, true)) {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_STARTED, onAirElement.transformData()));
        } else {
            CommonMediaBus.getInstance().post(new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_RESUMED, onAirElement.transformData()));
        }
    }

    @Override
    public void pausedMedia() {
        checkIfBufferingCompleted();
        final MediaStateEvent event = new MediaStateEvent(MediaStateEvent.Type.PLAYBACK_PAUSED, onAirElement.transformData());
        CommonMediaBus.getInstance().post(event);
    }

    @Override
    public void onError(ExoPlaybackException error) {
        // Unlike the other events, this one has no content attached, only the exception message.
        CommonMediaBus.getInstance().post(new MediaStateEvent.Builder(MediaStateEvent.Type.ERROR).setMessage(error.getMessage()).build());
    }

    public void onSeekProcessed() {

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

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }
}
