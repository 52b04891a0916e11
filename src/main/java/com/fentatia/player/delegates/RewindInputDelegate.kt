/*
 * Drives the rewind button. A click sends a synthetic rewind key-down through the player events
 * and reports a UI touch. The button is shown as activated whenever the playback rate is negative.
 * observe wires the click and activated state only when the view has a rewind button.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.KeyEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

class RewindInputDelegate(private val activatedViewObserver: IsActivatedViewObserver,
                          private val onClickViewObserver: OnClickViewObserver,
                          private val events: PlayerEvents) : ClickableDelegate {
    override fun onClick() {
        val now = SystemClock.uptimeMillis()
        // The down time and event time are both now, with repeat count 0; only the down action is
        // sent.
        val downEvent = KeyEvent(now, now, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_MEDIA_REWIND, 0)
        events.keyEvent(downEvent)
        events.clicks().uiTouched()
    }

    val activatedLiveData = MutableLiveData<Boolean>()

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // The rate is converted to a Float before it is checked.
        events.onPlaybackRateChanged().map { it.speedRate.toFloat() }.subscribe(this::onPlaybackRateChanged)
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        // Without a rewind button, neither the click handling nor the activated state is bound.
        val rewindButton = playerView.rewindButton ?: return
        onClickViewObserver.observe(rewindButton, this)
        activatedViewObserver.observe(owner, activatedLiveData, rewindButton)
    }

    fun onPlaybackRateChanged(speed: Float) {
        // Zero and forward rates both count as not rewinding.
        activatedLiveData.value = speed < 0
    }
}
