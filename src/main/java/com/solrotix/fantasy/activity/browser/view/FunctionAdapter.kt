package com.solrotix.fantasy.activity.browser.view

import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Kotlin function to an Rx [Predicate] and [Function].
 */
class FunctionAdapter(private val function: (Any) -> Any) : Predicate<Any>, Function<Any, Any> {
    /**
     * Casts the result, so a function that returns a non-Boolean throws ClassCastException and
     * errors the stream.
     */
    override fun test(input: Any) = function(input) as Boolean
    override fun apply(input: Any) = function(input) as MaybeSource<*>
}
