/*
 * Adapts a Kotlin function to an RxJava Function: kind 0 hands it to
 * DefaultEventEdgeConnectionManager.invokeMapper, any other kind invokes it and casts the result
 * to Boolean.
 */
package com.jalnovo.sdk.internal.eventedge

import androidx.compose.animation.core.l3
import com.fentatia.player.delegates.IndexedFunction1Adapter
import io.reactivex.functions.Function

// kind selects which of the two wrapped functions is applied
class PredicateFunction(
    private val delegate: Function1<Any, Any>,
    private val kind: Int,
) : Function<Any, Any> {

    override fun apply(switchMapInput: Any): Any {
        val input = switchMapInput
        return when (kind) {
            // If delegate is not an IndexedFunction1Adapter, this cast throws ClassCastException.
            0 -> DefaultEventEdgeConnectionManager.invokeMapper(delegate as IndexedFunction1Adapter, input)
            else -> (delegate as l3).invoke(input) as Boolean
        }
    }
}
