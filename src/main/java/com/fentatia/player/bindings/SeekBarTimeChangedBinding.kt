/*
 * Passes a Long seek bar time to Bindings.onSeekBarTimeChanged as a Function1.
 */
package com.fentatia.player.bindings

class SeekBarTimeChangedBinding(private val bindings: Bindings) : Function1<Long, Unit> {
    override fun invoke(time: Long) {
        bindings.onSeekBarTimeChanged(time)
        return Unit
    }
}
