package com.solrotix.disney.media.player.features.authentication

import com.solrotix.mvi.MviEffect

/**
 * What the authentication feature signals to the player screen.
 */
sealed class PaywallDataSignalOutput : MviEffect {

    /**
     * Authentication finished for the airing that originally started at the given time (epoch
     * milliseconds, null when unknown).
     */
    data class AuthenticationComplete(val originalStartTimeEpoch: Long?) : PaywallDataSignalOutput()

    /** Starts the TV provider login. */
    class InitiateProviderLoginFlow : PaywallDataSignalOutput()

    /** Starts the OneID login. */
    class InitiateOneIdLogin : PaywallDataSignalOutput()
}
