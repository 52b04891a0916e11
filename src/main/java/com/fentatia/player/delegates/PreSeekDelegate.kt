/*
 * Keeps a seek target from the pre-seek event and applies it when the next new-media event
 * arrives, using the player's current play-when-ready setting.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer

/**
 * Delegate used to trigger about to seek when the current content is done loading.
 */
@SuppressLint("CheckResult")
class PreSeekDelegate(
    val player: VideoPlayer,
    val events: PlayerEvents,
) : ControllerDelegate {
    /**
     * A value of -1 means no seek is pending; it is reset after use so a target is applied only
     * once.
     */
    var timeInMilliseconds: Long = -1

    init {
        events.onPreSeek().subscribe { timeInMilliseconds = it }
        events.onNewMedia().subscribe { onNewMedia() }
    }

    fun onNewMedia() {
        if (timeInMilliseconds != -1L) {
            player.seek(timeInMilliseconds, player.playWhenReady(), SeekSource.PreSeekSource)
            timeInMilliseconds = -1
        }
    }
}
