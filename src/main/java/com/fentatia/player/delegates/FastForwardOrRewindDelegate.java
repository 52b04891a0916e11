/*
 * Drives fast forward and rewind by switching among integer speeds supplied by PlaybackRates.
 * Normal speed, or a speed in the native set, is set as the player's playback rate; any other
 * speed pauses the player and steps through the media by seeking on each time update. Each speed
 * change is announced as an event and mutes audio unless speed is normal. Speed drops back to
 * normal on new media, playback end, jump, play/pause, seek-bar touch, orientation change or an ad
 * starting, and on reaching the start offset, end offset or max time.
 */
package com.fentatia.player.delegates;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.KeyEvent;

import com.fentatia.player.PlaybackRates;
import com.fentatia.player.PlayerEvents;
import com.fentatia.player.VideoPlayer;

import java.util.HashSet;
import java.util.Set;

public class FastForwardOrRewindDelegate implements ControllerDelegate {

    public static final float VOLUME_UNMUTE = 1.0f;
    public static final float VOLUME_MUTE = 0.0f;
    public static final int NORMAL_SPEED = 1;
    /**
     * Normal speed counts as native even when this set is empty, which is what a null argument
     * gives.
     */
    public final Set<Integer> nativePlaybackRates;
    public final VideoPlayer videoPlayer;
    public final PlayerEvents events;
    public int speed = 1;
    public long startTimeOffsetMs;
    public long endTimeOffsetMs;
    public long maxTimeMs;
    public boolean isAdPlaying;
    public final PlaybackRates rates;

    @SuppressLint("CheckResult")
    public FastForwardOrRewindDelegate(PlaybackRates rates, Set<Integer> nativePlaybackRates, VideoPlayer videoPlayer, PlayerEvents events) {
        this.nativePlaybackRates = nativePlaybackRates != null ? nativePlaybackRates : new HashSet<>();
        this.videoPlayer = videoPlayer;
        this.events = events;
        this.rates = rates;
        // Without rates no events are subscribed, so the delegate never changes speed on its own.
        if (this.rates == null) {
            return;
        }

        events.onPlaybackEnded().subscribe(this::setRateToDefault);
        events.clicks().onJumpClicked().subscribe(this::setRateToDefault);
        events.clicks().onPlayPausedClicked().subscribe(this::setRateToDefault);
        events.onSeekBarTouched().subscribe(this::setRateToDefault);
        events.onOrientationChanged().subscribe(this::setRateToDefault);
        events.onFastForward().subscribe(this::onFastForward);
        events.onRewind().subscribe(this::onRewind);
        events.registerKeyCodes(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, KeyEvent.KEYCODE_MEDIA_REWIND);
        events.onKeyDown().subscribe(this::onKeyDown);
        events.onNewMedia().subscribe(mediaUri -> onNewMedia(mediaUri));
        events.onStartTimeOffsetMs().subscribe(this::setStartTimeOffsetMs);
        events.onEndTimeOffsetMs().subscribe(time -> setEndTimeOffsetMs(time));
        events.onMaxTimeChanged().subscribe(this::setMaxTimeMs);
        events.onTimeChanged().subscribe(this::onTimeChanged);
        events.adEvents().onPlayAd().subscribe(unused -> onPlayAd(unused));
        events.adEvents().onAllAdsComplete().subscribe(unused -> onEndAd(unused));
    }

    public boolean isNativeRate(int rate) {
        return rate == NORMAL_SPEED || nativePlaybackRates.contains(rate);
    }

    public void onTimeChanged(long timeMs) {
        if (speed == NORMAL_SPEED) {
            return;
        }
        if (isNativeRate(speed)) {
            handleBeginningOrEndOfStream(timeMs);
        } else {
            // For a stepped speed the stream-bound check runs on the position just sought, not the
            // reported one.
            handleBeginningOrEndOfStream(seekToNextPosition());
        }
    }

    private void handleBeginningOrEndOfStream(long timeMs) {
        // Stops at or before the start offset, at or past max time, or at or past the end offset
        // when one above zero is set.
        if ((timeMs <= startTimeOffsetMs || maxTimeMs <= timeMs) ||
                (endTimeOffsetMs > 0 && endTimeOffsetMs <= timeMs)) {
            setSpeed(NORMAL_SPEED);
        }
    }

    private long seekToNextPosition() {
        // Moves speed seconds per call: at 10000 ms and speed 4 the new position is 14000; at 5000
        // ms and speed -8 it is held at a start offset of 0, which then resets speed to normal.
        long newPos = Math.max(startTimeOffsetMs, videoPlayer.getCurrentPosition() + speed * 1000L);
        // A max time of zero or less places no upper bound.
        if (maxTimeMs > 0) {
            newPos = Math.min(maxTimeMs, newPos);
        }
        videoPlayer.seek(newPos);
        return newPos;
    }

    public void onKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD) {
            onFastForward(null);
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_REWIND) {
            onRewind(null);
        }
    }

    private void onPlayAd(Object unused) {
        isAdPlaying = true;
        setRateToDefault(null);
    }

    private void onEndAd(Object unused) {
        isAdPlaying = false;
    }

    private void onNewMedia(Uri mediaUri) {
        setSpeed(NORMAL_SPEED);
    }

    public void onFastForward(Object unused) {
        changePlaybackRate(true);
    }

    public void onRewind(Object unused) {
        changePlaybackRate(false);
    }

    public void changePlaybackRate(boolean isForward) {
        setSpeed(rates.changeRate(speed, isForward));
    }

    public void setSpeed(int speed) {
        // Repeated calls with the current speed do nothing, so no event or volume change is
        // emitted.
        final boolean isChanged = this.speed != speed;
        if (isChanged) {
            this.speed = speed;

            if (isNativeRate(speed)) {
                videoPlayer.setPlaybackRate(speed);
                videoPlayer.resume();
            } else {
                // Stepped speeds keep the player paused at normal rate because onTimeChanged moves
                // the position by seeking.
                videoPlayer.setPlaybackRate(NORMAL_SPEED);
                videoPlayer.pause();
            }

            events.playbackRateChanged(speed);
            setVolumeBasedOnSpeed(speed);
        }
    }

    public void setRateToDefault(Object unused) {
        setSpeed(NORMAL_SPEED);
    }

    private void setVolumeBasedOnSpeed(int speed) {
        videoPlayer.setVolume(speed == NORMAL_SPEED ? VOLUME_UNMUTE : VOLUME_MUTE);
    }

    public void setStartTimeOffsetMs(long startTimeOffsetMs) {
        this.startTimeOffsetMs = startTimeOffsetMs;
    }

    private void setEndTimeOffsetMs(long endTimeOffsetMs) {
        this.endTimeOffsetMs = endTimeOffsetMs;
    }

    public void setMaxTimeMs(long maxTimeMs) {
        this.maxTimeMs = maxTimeMs;
    }
}
