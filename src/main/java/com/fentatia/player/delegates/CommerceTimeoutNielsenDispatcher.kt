/*
 * Dispatches one untyped argument to one of five actions selected by kind, casting the bound
 * target to what each action needs. Kinds 0 to 3 forward to a controls timer, a commerce result
 * factory, an Rx timeout helper and a pair mapper. Any other kind recomputes a Nielsen video
 * configuration from the bound event. A target or argument of the wrong type for the chosen kind
 * fails at its cast.
 */
package com.fentatia.player.delegates

import com.fentatia.player.PlayerClickEvents
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory
import com.evtetec.extension.rx.timeout
import com.evtetec.mvi.DefaultMviViewModel
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenConfigurationEvent
import com.solrotix.analytics.tracker.nielsen.video.configuration.NielsenVideoConfiguration
import com.solrotix.analytics.tracker.nielsen.video.model.NielsenPlaybackState
import kotlin.Pair
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class CommerceTimeoutNielsenDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * This suppression covers the cast in kind 3: the type arguments of Function1 are erased, so
     * only the raw function type is checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> ControlsTimerDelegate.onUiTouchedOrigin(
                target as ControlsTimerDelegate,
                o as PlayerClickEvents.UiTouchedOrigin
            )
            1 -> {
                // Here the bound target is a string, which is passed after the incoming boolean.
                val argument = target as String
                CommerceContainerResultFactory.routeResultFactory(o as Boolean, argument)
            }
            // The target is passed through uncast, so timeout receives whatever was bound,
            // together with the incoming long.
            2 -> timeout(target, o as Long)
            // The bound target must itself be a one-argument function, and it is handed to mapPair
            // with the incoming pair.
            3 -> DefaultMviViewModel.mapPair(target as Function1<Any?, Any?>, o as Pair<*, *>)
            else -> {
                val event = target as NielsenConfigurationEvent
                val configuration = o as NielsenVideoConfiguration
                // The session counts as active when playback is started, paused or playing;
                // otherwise the flag comes from the event. Because || stops at the first true
                // operand, the event is cast to ActiveChanged only when playback is in none of
                // those three states. For example, a PLAYING state gives true whatever event is
                // bound.
                val playbackState = configuration.playbackState
                // Only the session flag and the last flag are replaced; the rest keeps its current values.
                configuration.copy(
                    isSessionActive = playbackState == NielsenPlaybackState.STARTED
                        || playbackState == NielsenPlaybackState.PAUSED
                        || playbackState == NielsenPlaybackState.PLAYING
                        || (event as NielsenConfigurationEvent.ActiveChanged).active,
                    isEndPending = false
                )
            }
        }
    }
}
