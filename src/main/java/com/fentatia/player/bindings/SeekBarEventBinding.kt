/*
 * Wraps Bindings.onSeekBarEvent as a Function1 so each SeekBarEvent reaches it unchanged.
 */
package com.fentatia.player.bindings

import com.fentatia.player.delegates.seek.SeekBarEvent

class SeekBarEventBinding(private val bindings: Bindings) : Function1<SeekBarEvent, Unit> {
    override fun invoke(event: SeekBarEvent) {
        bindings.onSeekBarEvent(event)
        return Unit
    }
}
