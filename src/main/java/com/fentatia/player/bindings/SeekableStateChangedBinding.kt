/*
 * Turns Bindings.onSeekableStateChanged into a Function1 that passes each SeekableState through as
 * received.
 */
package com.fentatia.player.bindings

import com.fentatia.player.delegates.seek.SeekableState

class SeekableStateChangedBinding(private val bindings: Bindings)
    : Function1<SeekableState, Unit> {
    override fun invoke(state: SeekableState) {
        bindings.onSeekableStateChanged(state)
        return Unit
    }
}
