/*
 * Picks one of four actions by kind, with the bound target as the receiver. Kinds 0 to 2 forward
 * controls visibility, paywall fetch errors and internal session changes to their handlers. Any
 * other kind reacts to a session change by building an Rx Maybe that loads video session data on
 * the handler's dispatcher and is then mapped.
 */
package com.fentatia.player.delegates

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.jalnovo.sdk.internal.media.drm.DrmFunctionDispatcher
import com.jalnovo.sdk.internal.session.InternalSessionState
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater
import com.jalnovo.sdk.session.SessionChangedEvent
import com.solrotix.fantasy.videos.FantasyVideosSessionHandler
import com.solrotix.fantasy.videos.VideoSessionLoadTask
import kotlinx.coroutines.rx2.rxSingle
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class SessionMaybeDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> ControlsViewDelegate.onControlsVisibility(target as ControlsViewDelegate, o as Boolean?)
            1 -> CommerceContainerResultFactory.fetchPaywallErrorHandler(
                target as CommerceContainerResultFactory,
                o as Throwable?
            )
            2 -> DefaultAccessContextUpdater.onSessionStateChanged(
                target as DefaultAccessContextUpdater,
                o as InternalSessionState?
            )
            else -> {
                val handler = target as FantasyVideosSessionHandler
                // The session event is only type-checked; its contents do not affect the Maybe
                // that is built.
                o as SessionChangedEvent
                // rxSingle is cold, so nothing runs until the resulting Maybe is subscribed, and
                // each subscription starts a new VideoSessionLoadTask.
                val maybe = rxSingle(handler.dispatcher, VideoSessionLoadTask(handler, null)).toMaybe()
                // The mapping step is a DrmFunctionDispatcher built with kind 2, which is wrapped
                // before it is applied to the Maybe.
                val mapperFunction = DrmFunctionDispatcher(2)
                val mapper = androidx.compose.ui.graphics.colorspace.c0(mapperFunction)
                io.reactivex.internal.operators.maybe.v(maybe, mapper)
            }
        }
    }
}
