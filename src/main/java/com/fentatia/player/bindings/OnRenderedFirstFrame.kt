/*
 * Passes the MediaPeriodData received with each call straight to Bindings.onRenderedFirstFrame.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ads.MediaPeriodData

internal class OnRenderedFirstFrame(private val bindings: Bindings) : (MediaPeriodData) -> Unit {
    override fun invoke(p1: MediaPeriodData) {
        bindings.onRenderedFirstFrame(p1)
    }
}
