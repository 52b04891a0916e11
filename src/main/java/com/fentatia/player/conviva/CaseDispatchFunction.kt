/*
 * Adapts several unrelated one-argument actions to a single Function1, picking one by the selector
 * fixed at construction and casting the stored target and argument to match. Selectors 0 to 3 call
 * static helpers. Every other value reports a throwable to a media player view model's playback
 * flow tracker and yields Unit.
 */
package com.fentatia.player.conviva

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpViewModule
import com.evtetec.mydisney.OneIdEvent
import com.evtetec.paywall.accounthold.viewModel.AccountHoldResultFactory
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel

internal class CaseDispatchFunction<in T, out R>(
    @JvmField val target: Any,
    @JvmField val selector: Int,
) : Function1<T, R> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: T): R {
        return when (selector) {
            0 -> ConvivaBindings.handleAdPodRequested(target as ConvivaBindings, p1 as AdPodRequestedEvent)
            1 -> AuthDisneyBrain.handleLoginPair(target as AuthDisneyBrain, p1 as Pair<*, *>)
            2 -> FullscreenDmpViewModule.handleViewError(target as Function2<*, *, *>, p1 as Throwable)
            3 -> AccountHoldResultFactory.logoutEventSource(target as AccountHoldResultFactory, p1 as OneIdEvent)
            else -> {
                val viewModel = (target as DisneyMediaPlayerViewModel)
                val cause = p1 as Throwable
                // The content context is null when no media data is saved; otherwise it is built
                // from that data.
                viewModel.playbackFlowTracker.onException(
                    cause,
                    viewModel.getSavedMediaData()?.let { data -> DisneyMediaPlayerViewModel.buildContentContext(data) }
                )
                Unit
            }
        } as R
    }
}
