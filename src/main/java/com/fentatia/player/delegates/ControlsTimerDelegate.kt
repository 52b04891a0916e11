/*
 * Hides the player's controls after a period of inactivity. Subscriptions made at construction
 * route playback starts, seek commits, visibility changes, lock events and UI touches into
 * startTimer or stopTimer. These all share timerDisposable, so at most one countdown runs at a
 * time. When the countdown fires, hideControls asks for the controls to be hidden and clears the
 * timer. Accessibility on a non-TV device replaces both the normal and the quick delay.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.ControlVisibilityAction
import com.fentatia.player.PlayerClickEvents
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ControlsTimerDelegate(
    accessibilityNavigationEnabled: Boolean,
    isDeviceTv: Boolean,
    private val events: PlayerEvents,
    var controlsHideTimeoutSeconds: Int = 0,
    var controlsQuickHideTimeoutSeconds: Int = 0,
    var mobileAccessibilityControlsHideTimeoutSeconds: Int = 30
) : ControllerDelegate {

    /**
     * The mobile accessibility hide delay is used when accessibility navigation
     * is enabled and the device is not a TV.
     */
    private val isAccessibilityDelayEnabled = accessibilityNavigationEnabled && !isDeviceTv

    /**
     * Read on every access, so timeouts written later by observe apply from the next timer start.
     */
    private val delaySeconds: Int
        get() = if (isAccessibilityDelayEnabled)
            mobileAccessibilityControlsHideTimeoutSeconds else controlsHideTimeoutSeconds

    private val quickDelaySeconds: Int
        get() = if (isAccessibilityDelayEnabled)
            mobileAccessibilityControlsHideTimeoutSeconds else controlsQuickHideTimeoutSeconds

    /**
     * Null when no countdown is pending.
     */
    var timerDisposable: Disposable? = null

    init {
        initialize()
    }

    /**
     * The returned disposables are not kept, so these subscriptions last as long as this object.
     */
    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onPlaybackChanged()
            .subscribe(this::onPlaybackChanged)

        events.onControlsVisible()
            .subscribe(this::onControlsVisibilityChanged)

        // Other touches restart the countdown with the normal delay, while play/pause touches are
        // left for the quick delay below.
        events.clicks()
            .onUiTouched()
            .filter { it != PlayerClickEvents.UiTouchedOrigin.PLAY_PAUSE } // Play/Pause is handled already.
            .subscribe { onUiTouched() }

        // Play/pause can arrive as a touch or as a click. Both are merged and debounced at 100 ms,
        // so a burst yields one onPlayClicked after its last event.
        val playPauseTouches = events.clicks()
            .onUiTouched()
            .filter { it == PlayerClickEvents.UiTouchedOrigin.PLAY_PAUSE }
        val userPlayPausedClicked = events.clicks()
            .onPlayPausedClicked()

        // Play/pause interactions restart the timer with the quick hide delay.
        Observable.merge(playPauseTouches, userPlayPausedClicked)
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribe { onPlayClicked() }

        events.onControlsVisibilityLockEvent()
            .subscribe(this::onControlsVisibilityLockeEvent)

        // Controls auto hide
        events.onSeekBarPositionCommitted()
            .subscribe(this::onPlaybackChanged)
    }

    /**
     * Stopping after the request also clears the reference to the countdown that just fired.
     */
    fun hideControls() {
        events.requestControlsVisible(false)
        stopTimer()
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)

        // A countdown already running keeps the delay it started with.
        controlsHideTimeoutSeconds = parameters.controlsHideTimeoutSeconds
        controlsQuickHideTimeoutSeconds = parameters.controlsQuickHideTimeoutSeconds
        mobileAccessibilityControlsHideTimeoutSeconds = parameters.mobileAccessibilityControlsHideTimeoutSeconds
    }

    override fun onActivityFinish() {
        super.onActivityFinish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun onControlsVisibilityChanged(visible: Boolean) {
        if (visible) {
            startTimer()
        } else {
            stopTimer()
        }
    }

    fun onControlsVisibilityLockeEvent(event: ControlVisibilityAction.ControlLockEvent) {
        if (event.locked) {
            stopTimer()
        } else {
            startTimer()
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
    }

    override fun onLifecycleStart() {
        super.onLifecycleStart()
    }

    /**
     * A stop cancels any pending hide.
     */
    override fun onLifecycleStop() {
        stopTimer()
    }

    fun onPlayClicked() {
        startTimer(quickDelaySeconds)
    }

    /**
     * A stop leaves any running countdown untouched.
     */
    fun onPlaybackChanged(started: Boolean) {
        if (started) {
            startTimer(delaySeconds)
        }
    }

    fun onUiTouched() {
        startTimer()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Disposing first leaves one countdown, e.g. touches at 0 s and 3 s with a 5 s delay hide the
     * controls at 8 s, not 5 s.
     */
    fun startTimer(delay: Int = delaySeconds) {
        stopTimer()

        timerDisposable = events.prepareObservable(Observable.timer(delay.toLong(), TimeUnit.SECONDS, Schedulers.computation()))
            .subscribe {
                // Hide controls
                hideControls()
            }
    }

    /**
     * Does nothing when no countdown is pending.
     */
    fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }
}
