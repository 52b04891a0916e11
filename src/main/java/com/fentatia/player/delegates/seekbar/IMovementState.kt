package com.fentatia.player.delegates.seekbar

import com.fentatia.player.PlaybackRates

/**
 * A state of the seek-key movement. Each input gives the state that follows it, which may be the
 * same one: [start] a key press, [stop] its release, [hold] a loss of focus during it, [confirm]
 * and [cancel] the commit or abandonment of the position reached, and [update] a tick of the
 * player's clock.
 */
interface IMovementState {
    var playbackRates: PlaybackRates

    fun start(keycode: Int): IMovementState

    fun stop(): IMovementState

    fun hold(): IMovementState

    fun confirm(): IMovementState

    fun cancel(): IMovementState

    fun update(): IMovementState
}
