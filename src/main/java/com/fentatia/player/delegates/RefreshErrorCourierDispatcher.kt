/*
 * Routes a boolean or an error to one of four actions by kind. Kinds 0 to 2 forward the boolean to
 * a jump permission delegate, a buffering visibility delegate and media storage. Any other kind
 * reports a failed guest object refresh as an error event on the browser view model's courier.
 */
package com.fentatia.player.delegates

import com.fentatia.player.delegates.buffer.HideViewsWhileBufferingDelegate
import com.evtetec.courier.Courier
import com.evtetec.telx.event.ErrorEvent
import com.jalnovo.sdk.internal.media.offline.RoomMediaStorage
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class RefreshErrorCourierDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> JumpingPermittedDelegate.onJumpingPermitted(target as JumpingPermittedDelegate, o as Boolean)
            1 -> HideViewsWhileBufferingDelegate.onBufferingChanged(
                target as HideViewsWhileBufferingDelegate,
                o as Boolean
            )
            2 -> RoomMediaStorage.onStorageResult(target as RoomMediaStorage, o as Boolean)
            else -> {
                val viewModel = target as BrowserViewModel
                val error = o as Throwable?
                val courier: Courier = viewModel.courier
                // The error must be non-null. A null throwable makes the !! throw a
                // NullPointerException before anything is sent.
                courier.send(ErrorEvent("Failed to refresh OneID guest object.", error!!))
                // Unit is returned so that the callback yields Unit whatever send returns.
                Unit
            }
        }
    }
}
