package com.solrotix.disney.media.player.features.authentication

import com.solrotix.disney.media.player.features.paywall.PaywallEvent

/** Builds the paywall event for the airing currently held in the state. */
fun AiringAuthViewModel.paywallEvent(): PaywallEvent {
    // A null state or a missing airing gives an event with a null airing.
    val airing = state.value?.airingToPlay
    return PaywallEvent(airing)
}
