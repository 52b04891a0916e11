/*
 * Keeps the go-to-live button's activated state in step with the player's show-as-live stream and
 * turns clicks on it into a seek to the live edge. The subscription made at construction writes
 * each value both to activatedLiveData, which observe binds to the button, and to shownAsLive,
 * which onClick reads to choose between seeking and only reporting.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver

internal class SeekToLiveViewDelegate(
    private val clickViewObserver: OnClickViewObserver,
    private val activatedViewObserver: IsActivatedViewObserver,
    private val player: VideoPlayer,
    private val events: PlayerEvents
) : ClickableDelegate {
    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onShowAsLive().subscribe(::onShowAsLive)
    }

    val activatedLiveData = MutableLiveData<Boolean>()

    var shownAsLive = false

    /**
     * Runs after both properties above are initialised, so a value delivered during subscribe
     * finds activatedLiveData ready.
     */
    init {
        initialize()
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        activatedViewObserver.observe(owner, activatedLiveData, playerView.goToLiveButton)
        clickViewObserver.observe(playerView.goToLiveButton, this)
    }

    override fun onClick() {
        // In pre-tune the click is dropped entirely, with no seek and no click report.
        if (player.isInPreTune) {
            return
        }
        // If the go to live button is not activated, seek to live, play and report the click
        if (!shownAsLive) {
            player.seekToLive()
            player.play()
            events.clicks().seekToLiveClicked(false)
        } else {
            events.clicks().seekToLiveClicked(true)
        }
    }

    fun onShowAsLive(isLive: Boolean) {
        activatedLiveData.setValue(isLive)
        shownAsLive = isLive
    }
}
