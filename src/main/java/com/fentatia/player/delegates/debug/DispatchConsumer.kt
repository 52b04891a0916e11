/*
 * Routes a single-argument callback by selector: 0 updates a debug overlay's ad asset index, and
 * any other value sends a logout error event.
 */
package com.fentatia.player.delegates.debug

import com.evtetec.mydisney.event.LogoutErrorEvent
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel

class DispatchConsumer(val target: Any, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(selector) {
        0 -> DebugOverlayDelegate.updateAdAssetIndex(target as DebugOverlayDelegate, p1 as Int?)
        else -> {
            // Throws if p1 is null.
            val error = p1 as Throwable?
            (target as BrowserViewModel).courier.send(LogoutErrorEvent(error!!))
            Unit
        }
    }
}
