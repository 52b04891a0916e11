/*
 * Function object that hands a Long maximum time to Bindings.onEstimatedMaxTime unchanged.
 */
package com.fentatia.player.bindings

class EstimatedMaxTimeBinding(private val bindings: Bindings) : Function1<Long, Unit> {
    override fun invoke(maxTime: Long) {
        bindings.onEstimatedMaxTime(maxTime)
        return Unit
    }
}
