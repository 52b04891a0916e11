/*
 * Adapts a Kotlin function to RxJava's BiFunction and Function. The two-argument apply casts it to
 * ScrollDeltaCalculator, and the one-argument apply casts it to a one-argument function.
 */
package com.solrotix.articleviewer.view

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class ArticleViewModelMapper(private val function: kotlin.Function<*>) : BiFunction<Pair<Int, Int>, Int, Pair<Int, Int>>, Function<Any, Any> {
    override fun apply(acc: Pair<Int, Int>, y: Int): Pair<Int, Int> {
        return (function as ScrollDeltaCalculator)(acc, y)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        return (function as (Any) -> Any)(t)
    }
}
