/*
 * Dispatches by kind to a total time delegate, a paywall load error handler, or, for any other
 * kind, a factory that builds a play-pause view model. The factory branch takes playback actions,
 * events, scope and session state from the bound provider. Each call constructs a new view model
 * from whatever those provider properties return.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.viewmodel.CreationExtras
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.playpause.PlayPauseViewModel
import com.solrotix.disney.media.player.viewmodel.PlayerViewModelProvider
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class TotalTimeTimeoutDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> TotalTimeTextViewDelegate.forwardStartTimeOffset(target as TotalTimeTextViewDelegate, o as Long)
            // The bound target is the commerce arguments, and the error passed with them may be
            // null.
            1 -> CommerceContainerResultFactory.fetchPaywallLoadError(target as CommerceArguments, o as Throwable?)
            else -> {
                val provider = target as PlayerViewModelProvider
                // The creation extras are cast for their type only; none of their values reach the
                // view model.
                o as CreationExtras
                PlayPauseViewModel(
                    PlayPauseState(0),
                    provider.playbackActions,
                    provider.playbackEvents,
                    androidx.lifecycle.m0(),
                    provider.playbackScope,
                    provider.sessionState
                )
            }
        }
    }
}
