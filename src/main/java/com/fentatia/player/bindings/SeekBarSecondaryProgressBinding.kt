/*
 * Hands a Long secondary-progress value to Bindings.onSeekBarSecondaryProgress unchanged,
 * returning Unit.
 */
package com.fentatia.player.bindings

class SeekBarSecondaryProgressBinding(private val bindings: Bindings)
    : Function1<Long, Unit> {
    override fun invoke(progress: Long) {
        bindings.onSeekBarSecondaryProgress(progress)
        return Unit
    }
}
