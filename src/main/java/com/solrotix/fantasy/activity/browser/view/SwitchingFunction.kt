package com.solrotix.fantasy.activity.browser.view

import androidx.compose.foundation.text.input.internal.p1
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Rx [Function] that passes its input to the wrapped [function], whose type is chosen by [kind].
 */
class SwitchingFunction(private val function: Function1<*, *>, private val kind: Int) : Function<Any, Any> {
    /**
     * With kind 0 the function must be a SlowStartupReporter and the input a Long. Any other kind
     * needs a p1 returning a CompletableSource, or a cast throws.
     */
    override fun apply(input: Any) = when (kind) {
        0 -> (function as SlowStartupReporter)(input as Long)
        else -> (function as p1)(input) as CompletableSource
    }
}
