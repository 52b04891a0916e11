package com.solrotix.disney.media.player.features.error

/**
 * Hooks the player calls when AdobePass rejects playback, letting the host app run its own login
 * or linking flows.
 */
interface AdobePassErrorActions {
    /** Called when playback is unauthorized. A failed result shows the error. */
    suspend fun onUnauthorized(): Result<Unit>

    /** Called when MVPD linking is required. */
    suspend fun onMvpdLinkRequested()

    /** Called when OneID/app registration is required. */
    suspend fun onOneIdLoginRequested()
}
