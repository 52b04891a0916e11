package com.fentatia.player.delegates;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.PlayerView;
import com.fentatia.player.VideoPlayer;
import com.fentatia.player.config.PlayerViewParameters;
import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver;

import io.reactivex.Observable;

/**
 * Responsible for showing the loading indicator depending on the current state of the player.
 */
public class LoadingIndicatorDelegate implements ControllerDelegate {
    /**
     * Observes visibilityLiveData and drives the loading view, bound once observe supplies that
     * view.
     */
    private final IsVisibleViewObserver isVisibleViewObserver;
    private final VideoPlayer videoPlayer;
    MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();
    /**
     * Set from the view parameters in observe; stays false until then, so idle events hide the
     * indicator before that.
     */
    boolean showWhenPlayerIsIdle;
    /**
     * Set by onWaitingForUserInteraction; while true, buffering and idle never show the indicator.
     */
    boolean waitingForUserInteraction;

    @SuppressLint("CheckResult")
    public LoadingIndicatorDelegate(IsVisibleViewObserver isVisibleViewObserver, VideoPlayer videoPlayer, PlayerEvents playerEvents) {
        this.isVisibleViewObserver = isVisibleViewObserver;
        this.videoPlayer = videoPlayer;

        // Each subscription routes one player event into a handler below; the subscriptions are
        // made once here, while observe may run again for each new PlayerView.
        playerEvents.onPlaybackIdle().subscribe(this::onPlaybackIdle);

        // Buffering caused by a discontinuity shows the indicator only once it is excessive (the
        // next subscription); any other buffering shows it at once.
        playerEvents.onPlayerBuffering()
                .filter(BufferEvent::isConnectionInduced)
                .subscribe(event -> acceptBufferEvent(this, event));

        playerEvents.onExcessiveDiscontinuityBuffering().subscribe(event -> acceptBufferingTrigger(this, event));

        //If the media changed, lets leave once it hits ready.
        playerEvents.onPlaybackChanged().subscribe(this::onPlaybackChanged);

        playerEvents.onPlaybackException().subscribe(this::onPlaybackException);

        //If the user turns off the player, hide the indicator
        playerEvents.onWaitingForUserInteraction().subscribe(this::onWaitingForUserInteraction);
    }

    /**
     * Static entry points let the consumer objects call into the delegate; the event payload is
     * ignored.
     */
    public static void acceptBufferEvent(LoadingIndicatorDelegate delegate, BufferEvent event) {
        delegate.onPlayerBuffering();
    }

    public static void acceptBufferingTrigger(LoadingIndicatorDelegate delegate, Object event) {
        delegate.onPlayerBuffering();
    }

    @Override
    public void observe(androidx.lifecycle.LifecycleOwner owner, PlayerView view, PlayerViewParameters parameters) {
        // Read before binding so an idle event after this point uses the current view's setting.
        showWhenPlayerIsIdle = parameters.getShouldShowLoadingViewWhenPlayerIsIdle();
        isVisibleViewObserver.observe(owner, visibilityLiveData, view.getLoadingView());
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

    public void onPlaybackChanged(boolean playWhenReadyChanged) {
        // A media change always hides the indicator, whatever the flag value.
        visibilityLiveData.setValue(false);
    }

    public void onPlaybackException(Object throwable) {
        // The indicator shows on an error only while the player is not playing.
        if (!videoPlayer.isPlaying()) {
            visibilityLiveData.setValue(true);
        }
    }

    //If the user sets to show when idle, and they did not request to wait for user interaction (i.e. error) then show it
    public void onPlaybackIdle(Object o) {
        if (showWhenPlayerIsIdle && !waitingForUserInteraction) {
            visibilityLiveData.setValue(true);
        } else {
            visibilityLiveData.setValue(false);
        }
    }

    public void onWaitingForUserInteraction(boolean waitingForUserInteraction) {
        // Stored first so later buffering and idle events see the new value.
        this.waitingForUserInteraction = waitingForUserInteraction;
        if (waitingForUserInteraction) {
            visibilityLiveData.setValue(false);
        } else {
            // if restarting playback, make sure we know if we are still waiting
            visibilityLiveData.setValue(videoPlayer.isBuffering());
        }
    }

    public void onPlayerBuffering() {
        if (!waitingForUserInteraction) {
            visibilityLiveData.setValue(true);
        }
    }
}
