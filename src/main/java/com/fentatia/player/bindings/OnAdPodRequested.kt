/*
 * Relays each AdPodRequestedEvent to Bindings.onAdPodRequested, and any exception thrown there
 * reaches whoever invoked this callback.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent

internal class OnAdPodRequested(private val bindings: Bindings) : (AdPodRequestedEvent) -> Unit {
    override fun invoke(p1: AdPodRequestedEvent) {
        bindings.onAdPodRequested(p1)
    }
}
