/*
 * Relays a Boolean commit flag to Bindings.onSeekBarPositionCommitted through Function1.
 */
package com.fentatia.player.bindings

class SeekBarPositionCommittedBinding(private val bindings: Bindings)
    : Function1<Boolean, Unit> {
    override fun invoke(committed: Boolean) {
        bindings.onSeekBarPositionCommitted(committed)
        return Unit
    }
}
