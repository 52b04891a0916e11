/*
 * Passes each AdPlaybackEndedEvent straight to Bindings.onAdPlaybackError and keeps no state
 * besides that reference.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent

internal class OnAdPlaybackError(private val bindings: Bindings) :
    (AdPlaybackEndedEvent) -> Unit {
    override fun invoke(p1: AdPlaybackEndedEvent) {
        bindings.onAdPlaybackError(p1)
    }
}
