package com.fentatia.player.delegates;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.PlayerView;
import com.fentatia.player.VideoPlayer;
import com.fentatia.player.config.PlayerViewParameters;
import com.fentatia.player.delegates.livedata.SetTextViewObserver;
import com.fentatia.player.util.TimeUtils;

import io.reactivex.Observable;

/**
 * Updates {@link PlayerView#getTimeElapsedTextView()} with the current playback time.
 */
public class SeekBarTimeAndElapsedTimeTextViewDelegate implements ControllerDelegate {

    private final SetTextViewObserver setTextViewObserver;
    private final VideoPlayer videoPlayer;
    MutableLiveData<String> textLiveData = new MutableLiveData<>();
    /**
     * Both flags come from observe and stay at their defaults until it runs.
     */
    boolean shouldRemoveLeadingZero;
    long startTimeOffset;
    /**
     * While true, player time updates stop overwriting the seek bar's time.
     */
    boolean seekBarTouched;
    /**
     * Set when touching begins during an ad; it holds the text until the ad ends, time moves on,
     * or the seek is cancelled.
     */
    boolean seekingDuringAd;

    @SuppressLint("CheckResult")
    public SeekBarTimeAndElapsedTimeTextViewDelegate(SetTextViewObserver setTextViewObserver, VideoPlayer videoPlayer, PlayerEvents playerEvents) {
        this.setTextViewObserver = setTextViewObserver;
        this.videoPlayer = videoPlayer;

        playerEvents.onTimeChanged().subscribe(this::onTimeChanged);
        playerEvents.onTrickPlayTimeChanged().subscribe(this::onTrickPlayTimeChanged);
        playerEvents.onSeekBarTimeChanged().subscribe(this::timeChangedFromSeekBar);

        // Seek bar touch and trick play share one handler, so either one freezes the player-time
        // display.
        Observable.merge(playerEvents.onSeekBarTouched(), playerEvents.onTrickPlayActive())
                .subscribe(this::seekBarTouched);

        playerEvents.onStartTimeOffsetMs().subscribe(this::setStartTimeOffset);

        // Pre-seek positions are shown the same way as time changes.
        playerEvents.onPreSeek().subscribe(this::onTimeChanged);
        playerEvents.onSeekBarPositionCancelled().subscribe(cancelled -> onSeekBarPositionCancelled());
    }

    public static void acceptTrickPlayTime(SeekBarTimeAndElapsedTimeTextViewDelegate delegate, long time) {
        delegate.onTrickPlayTimeChanged(time);
    }

    public static void acceptSeekBarPositionCancelled(SeekBarTimeAndElapsedTimeTextViewDelegate delegate, Object o) {
        delegate.onSeekBarPositionCancelled();
    }

    private void onTrickPlayTimeChanged(long time) {
        setTime(time);
    }

    public void setStartTimeOffset(long startTimeOffset) {
        this.startTimeOffset = startTimeOffset;
    }

    public void onSeekBarPositionCancelled() {
        seekingDuringAd = false;
    }

    public void onTimeChanged(long timeMillis) {
        // Time updates are dropped while the seek bar is held, or while a seek that began during
        // an ad is still in an ad.
        if (!seekBarTouched && !(seekingDuringAd && videoPlayer.isPlayingAd())) {
            // Once an update goes through, the ad-seek hold is cleared.
            seekingDuringAd = false;
            setTime(timeMillis);
        }
    }

    /**
     * There are cases where the seek bar is touched and receive time changed events at the same
     * time. That causes problems if you are trick playing or just seeking. This prevents that
     * or if you trick play which is async and time changed may be received in between your moving
     * the control and changing the {@link PlayerView#getTimeElapsedTextView()}
     *
     * @param newTime the time coming from the seek bar
     */
    public void timeChangedFromSeekBar(long newTime) {
        setTime(newTime);
    }

    public void seekBarTouched(boolean touched) {
        seekBarTouched = touched;
        // The ad state is recorded when the touch changes, not when it is released.
        seekingDuringAd = videoPlayer.isPlayingAd();
    }

    public void setTime(long newTime) {
        // For example 65,000 ms with a 5,000 ms offset shows 60,000 ms.
        long time = newTime - startTimeOffset;
        // time is allowed to go negative in order to handle when the pre-tune happens before the actual
        // start of the content, but we don't want to show negative time to the user.
        time = time < 0 && videoPlayer.isInPreTune() ? 0 : time;
        textLiveData.setValue(TimeUtils.getTimeStringFromMilliseconds(time, shouldRemoveLeadingZero));
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, PlayerView playerView, PlayerViewParameters parameters) {
        shouldRemoveLeadingZero = parameters.getShouldRemoveLeadingZeroFromTime();
        setTextViewObserver.observe(owner, textLiveData, playerView.getTimeElapsedTextView());
    }

    @Override
    public final void onActivityFinish() {
        ControllerDelegate.super.onActivityFinish();
    }

    @Override
    public final void onBackPressed() {
        ControllerDelegate.super.onBackPressed();
    }

    @Override
    public final void onLifecycleDestroy() {
        ControllerDelegate.super.onLifecycleDestroy();
    }

    @Override
    public final void onLifecyclePause() {
        ControllerDelegate.super.onLifecyclePause();
    }

    @Override
    public final void onLifecycleResume() {
        ControllerDelegate.super.onLifecycleResume();
    }

    @Override
    public final void onLifecycleStart() {
        ControllerDelegate.super.onLifecycleStart();
    }

    @Override
    public final void onLifecycleStop() {
        ControllerDelegate.super.onLifecycleStop();
    }

    @Override
    public final void onUserLeaveHint() {
        ControllerDelegate.super.onUserLeaveHint();
    }
}
