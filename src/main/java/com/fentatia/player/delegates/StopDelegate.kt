package com.fentatia.player.delegates

import android.annotation.SuppressLint
import android.view.KeyEvent
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer

/**
 * Requests that the activity finish when the media stop key is pressed.
 */
@SuppressLint("CheckResult")
class StopDelegate(val player: VideoPlayer, val events: PlayerEvents) : ControllerDelegate {

    init {
        events.onKeyDown(KeyEvent.KEYCODE_MEDIA_STOP)
                .subscribe {
                    onKeyDown(it)
                }
    }

    /**
     * keyCode is ignored, so any call finishes the activity. The subscription delivers only
     * KEYCODE_MEDIA_STOP.
     */
    fun onKeyDown(keyCode: Int) {
        events.requestActivityFinish()
    }
}
