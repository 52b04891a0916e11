/*
 * Runs one of five actions on a captured target, chosen by kind, and casts both target and
 * argument to the types that action needs. Kinds 0 to 2 return the action's result, while the rest
 * only have side effects and return Unit.
 */
package com.evtetec.dmp.media3

import android.webkit.WebView
import com.evtetec.extension.rx.flatMapAndIgnoreStep
import com.evtetec.prism.cards.ui.PhotoDeepLinkFactory
import com.evtetec.prism.cards.ui.createPhotoBinder
import com.evtetec.telx.event.WarningEvent
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import com.solrotix.model.article.ArticleData
import android.view.View

class TargetedActionFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return ExoPlaybackSession.getAdSessionInfo(target as ExoPlaybackSession, p1 as Int?)
            1 -> return target.flatMapAndIgnoreStep(p1)
            2 -> return (target as PhotoDeepLinkFactory).createPhotoBinder(p1 as View)
            3 -> {
                (target as BrowserEngine).courier.send(WarningEvent("Article without url has been filtered from the list: ${(p1 as ArticleData)}"))
                return Unit
            }
            else -> {
                (target as WebView).evaluateJavascript(p1 as String, null)
                return Unit
            }
        }
    }
}
