/*
 * Function object whose id picks its job. Id 0 maps a ComponentLayout to a body item adapter, and
 * any other id tests whether an ActivityResult's requestCode is 138.
 */
package com.evtetec.pinwheel

import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.prism.card.ComponentLayout

class DispatchFunction1(private val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> (p1 as ComponentLayout<*>).toBodyItemAdapter()
            else -> {
                val result = p1 as ActivityResult
                result.requestCode == 138
            }
        }
}
