/*
 * Routes one argument by caseIndex to a media, buffer, component-view or node handler. For any
 * other index, it resolves a BrowserAction against NavigateBack through BrowserEngine.
 */
package com.fentatia.player.delegates

import android.net.Uri
import android.view.View
import com.fentatia.player.delegates.buffer.BufferCounterDelegate
import com.fentatia.player.util.TimePair
import com.evtetec.commerce.prism.components.createComponentView
import com.evtetec.prism.cards.ui.NodeComponentBinder
import com.solrotix.fantasy.activity.browser.view.BrowserAction
import com.solrotix.fantasy.activity.browser.view.BrowserEngine
import javax.inject.Provider
import kotlin.jvm.functions.Function1

class ViewBinderFunction(@JvmField val owner: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> DateRangeDelegate.onNewMedia(owner as DateRangeDelegate, p1 as Uri)
            1 -> BufferCounterDelegate.onTimePair(owner as BufferCounterDelegate, p1 as TimePair)
            // owner is passed on as the Provider itself rather than an instance obtained from it.
            2 -> createComponentView(owner as Provider<*>, p1 as View)
            3 -> NodeComponentBinder.onNodeIndex(owner as NodeComponentBinder, p1 as Int)
            else -> {
                val action = p1 as BrowserAction
                // This case ignores owner. Only p1 and the fixed NavigateBack action are used.
                BrowserEngine.resolveAction(action, BrowserAction.NavigateBack)
            }
        }
    }
}
