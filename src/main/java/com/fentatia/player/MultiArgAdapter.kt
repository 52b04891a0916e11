/*
 * One holder for a stored function that can act as a one-argument mapper, as a three-argument
 * combiner returning a Map, or as a source whose subscribe wires up a web view client. Which role
 * is used depends on the interface the caller uses, and only apply consults kind.
 */
package com.fentatia.player

import com.evtetec.prism.cards.ui.ImageComponentActionFunction
import com.evtetec.prism.cards.ui.ImageComponentBinder
import com.solrotix.articleviewer.engine.ArticleWebEngine
import com.solrotix.articleviewer.engine.ArticleWebViewClient
import com.solrotix.fantasy.webapp.AnalyticsGlobalVariablesFunction

import io.reactivex.functions.Function
import io.reactivex.functions.g
import io.reactivex.i
import io.reactivex.j

class MultiArgAdapter(val function: Any, private val kind: Int) : Function<Any, Any?>, j, g<Any, Any, Any, Map<*, *>> {
    override fun a(p0: Any, p1: Any, p2: Any): Map<*, *> = (function as AnalyticsGlobalVariablesFunction).invoke(p0, p1, p2) as Map<*, *>
    override fun apply(`object`: Any): Any? {
        return when(kind){
            0 -> PlayerEvents.firstFrameSourceMapper(function as EventLambda, `object`)
            else -> ImageComponentBinder.invokeActionMapper(function as ImageComponentActionFunction, `object`)
        }
    }
    override fun subscribe(emitter: i) {
        // Each subscription installs a fresh client built around this emitter, replacing whatever
        // client the web view had before.
        val articleWebEngine = function as ArticleWebEngine
        val webViewClient = ArticleWebViewClient(emitter,articleWebEngine.paywallRepository,articleWebEngine.entitlementProvider)
        articleWebEngine.webView.webViewClient = webViewClient
    }
}
