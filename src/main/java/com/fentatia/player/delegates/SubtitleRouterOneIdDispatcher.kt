/*
 * Routes the incoming value by kind. Track changes go to a subtitle renderer observer, identity
 * results go to the commerce container router, and for any other kind a OneID event makes the
 * minor login presenter load the active session.
 */
package com.fentatia.player.delegates

import com.evtetec.commerce.container.router.CommerceContainerRouter
import com.evtetec.identity.core.IdentityResult
import com.evtetec.mydisney.OneIdEvent
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailPresenter
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class SubtitleRouterOneIdDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> SubtitleRendererLifecycleObserver.onTracksChanged(
                target as SubtitleRendererLifecycleObserver,
                o as List<*>?
            )
            1 -> CommerceContainerRouter.onIdentityResult(target as CommerceContainerRouter, o as IdentityResult)
            else -> {
                val presenter = target as MinorLoginEmailPresenter
                o as OneIdEvent
                // The event is cast only to check its type; its contents do not affect the call,
                // whose result becomes the return value.
                presenter.loadActiveSession()
            }
        }
    }
}
