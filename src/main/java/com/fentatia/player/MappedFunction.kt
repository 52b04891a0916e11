/*
 * Adapts a stored Kotlin function into an RxJava Function: kind 0 routes through PlayerEvents,
 * kind 1 casts the result to ArticleViewerIntent, and any other kind casts it to
 * BrowserAction.Reload.
 */
package com.fentatia.player

import com.solrotix.fantasy.activity.browser.view.BrowserAction
import com.solrotix.articleviewer.view.ArticleViewerIntent
import com.evtetec.commerce.prism.components.MultiFunction
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

internal class MappedFunction(private val function: Function1<*, *>, private val kind: Int) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return when (kind) {
            0 -> PlayerEvents.seekBarTouchedMapper(function as ServicesLambda, p0)
            1 -> (function as MultiFunction).invoke(p0) as ArticleViewerIntent
            else -> (function as MultiFunction).invoke(p0) as BrowserAction.Reload
        }
    }
}
