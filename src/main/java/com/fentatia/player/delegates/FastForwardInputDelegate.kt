/*
 * Links the fast-forward button to player events in both directions. A click builds a media
 * fast-forward key-down event and reports a UI touch. Playback-rate changes are mapped from speed
 * levels to floats and drive activatedLiveData, which the button observer shows as the activated
 * state. The button is bound only when observe finds one on the player view.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.view.KeyEvent

import androidx.lifecycle.MutableLiveData

import com.fentatia.player.PlaybackRatesCalculator
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

class FastForwardInputDelegate(
    private val activatedViewObserver: IsActivatedViewObserver,
    private val onClickViewObserver: OnClickViewObserver,
    private val events: PlayerEvents
) : ClickableDelegate {

    /**
     * Has no value until the first rate change arrives, and after that it is true whenever the
     * rate is above normal speed.
     */
    val activatedLiveData: MutableLiveData<Boolean>

    init {
        activatedLiveData = MutableLiveData()
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onPlaybackRateChanged()
            .map(::speedRateOf)
            .subscribe(::onPlaybackRateChanged)
    }

    override fun observe(owner: androidx.lifecycle.LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        // When the view has no fast-forward button, only the base observe runs and clicks and
        // activated state are not bound.
        playerView.getFastForwardButton()?.let { fastForwardButton ->
            onClickViewObserver.observe(fastForwardButton, this)
            activatedViewObserver.observe(owner, activatedLiveData, fastForwardButton)
        }
    }

    override fun onClick() {
        val now = android.os.SystemClock.uptimeMillis()

        // Down time and event time are both the current uptime with repeat count 0, and only a
        // key-down is built.
        val event: KeyEvent = KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD, 0)

        events.keyEvent(event)
        events.clicks().uiTouched()
    }

    private fun onPlaybackRateChanged(playbackRate: Float) {
        // For example, a rate of 2.0 gives true and 1.0 or 0.5 gives false. LiveData.setValue must
        // run on the main thread.
        activatedLiveData.setValue(playbackRate > 1F)
    }

    private fun speedRateOf(speedLevel: PlaybackRatesCalculator.SpeedLevel): Float {
        return speedLevel.speedRate.toFloat()
    }
}
