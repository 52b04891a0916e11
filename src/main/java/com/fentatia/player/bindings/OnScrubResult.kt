/*
 * Passes the AdEvents.ScrubResult to receiver.onScrubResult without inspecting or changing it.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ads.AdEvents

internal class OnScrubResult(private val receiver: Bindings) : (AdEvents.ScrubResult) -> Unit {
    override fun invoke(scrubResult: AdEvents.ScrubResult) {
        receiver.onScrubResult(scrubResult)
    }
}
