package com.solrotix.disney.media.player.features.paywall

import com.solrotix.mvi.MviEffect
import com.solrotix.watchespn.sdk.Airing

/**
 * Asks for the paywall of the given airing; null when no airing is held.
 */
data class PaywallEvent(val airing: Airing?) : MviEffect
