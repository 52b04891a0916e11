/*
 * Passes each Long time it receives straight to Bindings.onEndTimeOffsetMs and returns Unit.
 */
package com.fentatia.player.bindings

class EndTimeOffsetMsBinding(private val bindings: Bindings) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        bindings.onEndTimeOffsetMs(time)
        return Unit
    }
}
