/*
 * Passes each Long time it receives to Bindings.onStartTimeOffsetMs and returns Unit.
 */
package com.fentatia.player.bindings

class StartTimeOffsetMsBinding(private val bindings: Bindings) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        bindings.onStartTimeOffsetMs(time)
        return Unit
    }
}
