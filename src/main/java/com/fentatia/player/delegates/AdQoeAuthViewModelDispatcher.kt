/*
 * Routes one untyped argument to one of three actions chosen by the integer kind fixed at
 * construction, using the bound target as the receiver or source. Kinds 0 and 1 forward to static
 * handlers on the ad QoE and skip view delegates. Any other kind builds an authentication view
 * model from the provider's session state.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.viewmodel.CreationExtras
import com.fentatia.player.ads.state.InsertionState
import com.solrotix.disney.media.player.features.authentication.AuthenticationViewModel
import com.solrotix.disney.media.player.features.paywall.PaywallState
import com.solrotix.disney.media.player.viewmodel.PlayerViewModelProvider
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class AdQoeAuthViewModelDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A target or argument of the wrong type for the chosen kind fails with a
        // ClassCastException at its cast, before any handler runs.
        return when (kind) {
            0 -> AdQoEDelegate.onHdmiDisconnected(target as AdQoEDelegate, o as Boolean)
            1 -> SkipViewDelegate.onInsertionStateChanged(target as SkipViewDelegate, o as InsertionState)
            else -> {
                val provider = target as PlayerViewModelProvider
                // The creation extras are cast but not otherwise used, so the cast only rejects an
                // argument of the wrong type.
                o as CreationExtras
                val savedState = androidx.lifecycle.m0()
                val paywallState = PaywallState(false)
                val sessionState = provider.sessionState
                AuthenticationViewModel(paywallState, savedState, sessionState)
            }
        }
    }
}
