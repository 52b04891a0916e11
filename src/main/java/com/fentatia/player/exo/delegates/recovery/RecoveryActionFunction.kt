/*
 * Wraps a target and an integer kind in one-argument function form; invoke casts both the target
 * and the argument to the types that kind expects, and then runs one of four operations: a decoder
 * reset, a navigation error report, a live-flag state update or a tracking-consent mapping. Every
 * kind above 2 falls through to the consent mapping.
 */
package com.fentatia.player.exo.delegates.recovery

import com.evtetec.braze.BrazeTrackingState
import com.evtetec.dmp.TimelineType
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState

class RecoveryActionFunction(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> DecoderRecoveryDelegate.resetOnPlaybackChange(target as DecoderRecoveryDelegate, value as Boolean)
            1 -> FullscreenDmpView.reportUpNavigationError(target as FullscreenDmpView, value as Throwable)
            2 -> reduceState(target as TimelineType, value as DisneyMediaPlayerViewState)
            else -> bindConsentFlows(target as Boolean, value as Boolean)
        }

    /**
     * isLive becomes true only for LiveSlide and LiveComplete, and every other timeline type
     * copies the state with isLive false.
     */
    private fun reduceState(
        it: TimelineType,
        currentState: DisneyMediaPlayerViewState,
    ) = currentState.copy(
            isLive = it == TimelineType.LiveSlide || it == TimelineType.LiveComplete
        )

    private fun bindConsentFlows(
        permanentlyDisabled: Boolean,
        consentAllowed: Boolean
    ) = if (permanentlyDisabled) {
        BrazeTrackingState.DisabledPermanent
    } else if (consentAllowed) {
        BrazeTrackingState.Allowed
    } else {
        BrazeTrackingState.DisabledTemporary
    }
}
