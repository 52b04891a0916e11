/*
 * Serves a stored function as an RxJava Predicate or Function. test ignores kind and always routes
 * through PlayerEvents.audioFormatChangedFilter. apply maps kind 1 through PrismGroupCardBinder,
 * and any other kind invokes the function and casts the result to CompletableSource.
 */
package com.fentatia.player

import androidx.compose.foundation.lazy.grid.a0
import androidx.compose.foundation.lazy.grid.h0
import com.evtetec.prism.cards.ui.PrismGroupCardBinder
import com.evtetec.prism.cards.ui.PrismGroupCardFunction
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

internal class PredicateFunction(private val function: Function1<*, *>, private val kind: Int) : Predicate<Any>, Function<Any, Any> {
    override fun test(p0: Any): Boolean {
        return PlayerEvents.audioFormatChangedFilter(function as h0, p0)
    }

    override fun apply(p0: Any): Any {
        return when (kind) {
            1 -> PrismGroupCardBinder.mapViewMoreClick(function as PrismGroupCardFunction, p0)
            else -> (function as a0).invoke(p0) as CompletableSource
        }
    }
}
