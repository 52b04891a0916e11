/*
 * When the player asks for it at construction, seeks the player to its current content position
 * each time the playback stream changes to false, or first emits false.
 */
package com.fentatia.player.exo.delegates

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.exo.AnotherExoPlayer

@SuppressLint("CheckResult")
internal class SeekToCurrentPositionAfterPausingDelegate(
    val nativePlayer: AnotherExoPlayer,
    val events: PlayerEvents
) : ControllerDelegate {

    init {
        if (nativePlayer.shouldSeekToCurrentPositionAfterPausing()) {
            // The subscription is never stored or disposed by this delegate; the CheckResult
            // suppression covers the ignored result.
            events.onPlaybackChanged()
                    .distinctUntilChanged()
                    .filter { !it }
                    .subscribe { onPlaybackChanged() }
        }
    }

    fun onPlaybackChanged() {
        nativePlayer.seekTo(nativePlayer.contentPosition)
    }
}
