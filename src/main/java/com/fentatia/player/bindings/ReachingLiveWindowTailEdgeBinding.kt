/*
 * Forwards a Boolean tail-edge flag to Bindings.onReachingLiveWindowTailEdge and returns Unit.
 */
package com.fentatia.player.bindings

class ReachingLiveWindowTailEdgeBinding(private val bindings: Bindings) : Function1<Boolean, Unit> {
    override fun invoke(reaching: Boolean) {
        bindings.onReachingLiveWindowTailEdge(reaching)
        return Unit
    }
}
