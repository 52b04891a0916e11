/*
 * Turns each playback rate change on the player events into the visibility of the forward and
 * backward trick play rate indicators. The subscription starts at construction, so the two
 * LiveData values follow the rate even before any view exists. Each observe call then binds them
 * to the current player view's indicators for that lifecycle owner.
 */
package com.fentatia.player.delegates.trickplay

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.fentatia.player.PlaybackRatesCalculator.SpeedLevel
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver

/**
 * Shows the trick play rate indicators: the forward one while fast-forwarding, the backward one
 * while rewinding, and neither at normal speed.
 */
class SpeedIndicatorsDelegate(
    private val events: PlayerEvents,
    private val isVisibleViewObserver: IsVisibleViewObserver
) : ControllerDelegate {

    /**
     * Both start hidden, so neither indicator shows until a rate change arrives.
     */
    val forwardVisibleLiveData = MutableLiveData(false)
    val backwardVisibleLiveData = MutableLiveData(false)

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onPlaybackRateChanged()
            .subscribe { onPlaybackRateChanged(it) }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        isVisibleViewObserver.observe(owner, forwardVisibleLiveData, playerView.trickPlayForwardRateIndicator)
        isVisibleViewObserver.observe(owner, backwardVisibleLiveData, playerView.trickPlayBackwardRateIndicator)
    }

    fun onPlaybackRateChanged(speedLevel: SpeedLevel) {
        // Level 0 hides both whatever the direction; level 2 backward shows only the backward
        // indicator.
        val trickPlaying = speedLevel.level > 0
        forwardVisibleLiveData.value = trickPlaying && speedLevel.direction == SpeedLevel.Direction.Forward
        backwardVisibleLiveData.value = trickPlaying && speedLevel.direction == SpeedLevel.Direction.Backward
    }
}
