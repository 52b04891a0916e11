/*
 * Dispatches one argument to one of six actions chosen by caseIndex, casting owner and p1 to what
 * that case needs. Two cases carry their own logic. One loads a URL into an article view's engine
 * and passes a DSS session id only when it is non-empty. The other reports a browser load failure
 * as an ErrorEvent through the view model's courier.
 */
package com.fentatia.player.delegates

import android.net.Uri
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.evtetec.commerce.prism.components.binder.legacy.LegacyGroupedCallToActionComponentBinder
import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.ui.helper.InlineActionView
import com.evtetec.prism.cards.ui.helper.applyInlineAction
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.articleviewer.view.ArticleViewHolder
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import com.solrotix.fantasy.activity.browser.viewmodel.WrappedBrowserException
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class ArticleLoadFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> LiveWindowEdgeDelegate.onNewMedia(owner as LiveWindowEdgeDelegate, p1 as Uri)
            1 -> UserJavascriptInterfaceBase.u(owner as String, p1 as BrazeUser)
            2 -> LegacyGroupedCallToActionComponentBinder.createActionObservable(owner as ComponentData, p1 as Unit)
            3 -> applyInlineAction(owner as InlineActionView, p1 as ComponentAction)
            4 -> {
                val holder = owner as ArticleViewHolder
                val pair = p1 as Pair<*, *>
                val args = pair.first as String
                val dssSessionId = pair.second as String
                // An empty id, as in Pair(url, ""), logs an error and loads with null instead of
                // the empty string. A non-empty id is passed through unchanged.
                if (dssSessionId.length > 0) {
                    holder.engine.load(args, dssSessionId)
                } else {
                    DevLog.error.invoke("Loading URL without DSS session ID")
                    holder.engine.load(args, null)
                }
                Unit
            }
            else -> {
                val viewModel = owner as BrowserViewModel
                val key = p1 as Throwable
                val courier: Courier = viewModel.courier
                // The Throwable is wrapped in WrappedBrowserException before sending, so the event
                // carries the wrapper rather than the raw failure.
                courier.send(ErrorEvent("Cookies and Entitlements Load Error.", WrappedBrowserException(key)))
                Unit
            }
        }
    }
}
