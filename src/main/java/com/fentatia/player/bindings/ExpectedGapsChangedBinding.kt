/*
 * Forwards a list of Segment gaps, as given, to Bindings.onExpectedGapsChanged so it can be used
 * as a Function1.
 */
package com.fentatia.player.bindings

import com.fentatia.player.util.Segment

class ExpectedGapsChangedBinding(private val bindings: Bindings)
    : Function1<List<Segment>, Unit> {
    override fun invoke(gaps: List<Segment>) {
        bindings.onExpectedGapsChanged(gaps)
        return Unit
    }
}
