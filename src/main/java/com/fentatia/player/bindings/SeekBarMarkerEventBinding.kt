/*
 * Forwards each SeekBarMarkerEvents.MarkerEvent it receives straight to
 * Bindings.onSeekBarMarkerEvent, so the handler can go wherever a one-argument function is
 * expected.
 */
package com.fentatia.player.bindings

import com.fentatia.player.seekbar.SeekBarMarkerEvents

class SeekBarMarkerEventBinding(private val bindings: Bindings)
    : Function1<SeekBarMarkerEvents.MarkerEvent, Unit> {
    override fun invoke(event: SeekBarMarkerEvents.MarkerEvent) {
        bindings.onSeekBarMarkerEvent(event)
        return Unit
    }
}
