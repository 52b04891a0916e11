/*
 * Dispatches a one-argument callback by index, casting callbackTarget and the argument to what
 * each branch needs. Index 0 hands an edit command to the k2 connection and returns Unit. Indices
 * 1 and 2 forward an error or a position to static handlers. Any other index wraps the Throwable
 * in an ErrorEvent and sends it through the browser view's courier. A mismatched target or
 * argument type throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate
import com.evtetec.prism.cards.ui.PrismGroupCardBinder
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.fantasy.activity.browser.view.BrowserView

class SwitchableCallback(
    @JvmField val callbackTarget: Any?,
    @JvmField val index: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                (callbackTarget as k2).b(p1 as androidx.compose.ui.text.input.j)
                Unit
            }
            1 ->
                ExcessiveBufferingTimeoutDelegate.handleError(
                    callbackTarget as ExcessiveBufferingTimeoutDelegate,
                    p1 as Throwable,
                )
            2 ->
                PrismGroupCardBinder.handlePosition(
                    callbackTarget as PrismGroupCardBinder,
                    p1 as Int,
                )
            else -> {
                val browserView = callbackTarget as BrowserView
                val error = p1 as Throwable
                browserView.courier.send(ErrorEvent(error))
                Unit
            }
        }
}
