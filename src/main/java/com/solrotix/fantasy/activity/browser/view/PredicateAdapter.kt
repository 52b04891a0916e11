package com.solrotix.fantasy.activity.browser.view

import androidx.compose.foundation.lazy.grid.k
import io.reactivex.functions.Predicate

/**
 * Adapts a function to an Rx [Predicate].
 */
class PredicateAdapter(private val predicate: k) : Predicate<Any> {
    /**
     * Casts the result to Boolean; any other type throws ClassCastException and errors the stream.
     */
    override fun test(input: Any) = predicate.invoke(input) as Boolean
}
