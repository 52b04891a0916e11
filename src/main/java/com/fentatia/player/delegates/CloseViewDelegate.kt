package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.OnClickViewObserver

/**
 * Controls the "Close" button: a click is reported as closeClicked, and the screen that hosts the
 * player decides what closing means.
 */
class CloseViewDelegate(
    private val onClickViewObserver: OnClickViewObserver,
    private val events: PlayerEvents
) : ClickableDelegate {

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        onClickViewObserver.observe(playerView.closeButton, this)
    }

    override fun onClick() {
        events.clicks().closeClicked()
    }
}
