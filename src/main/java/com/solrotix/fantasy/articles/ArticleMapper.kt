/*
 * Adapts a PerformanceFunction into an RxJava Function by calling it and casting the result to
 * AuthState, which throws ClassCastException for any other result.
 */
package com.solrotix.fantasy.articles

import com.evtetec.log.android.performance.PerformanceFunction
import com.solrotix.articleviewer.data.AuthState
import io.reactivex.functions.Function

class ArticleMapper(
    val mapper: PerformanceFunction
) : Function<Any, AuthState> {
    override fun apply(t: Any): AuthState {
        return mapper(t) as AuthState
    }
}
