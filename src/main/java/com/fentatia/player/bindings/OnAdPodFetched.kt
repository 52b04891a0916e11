/*
 * Function object that hands every AdPodFetchedEvent to Bindings.onAdPodFetched without inspecting
 * or altering it.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent

internal class OnAdPodFetched(private val bindings: Bindings) : (AdPodFetchedEvent) -> Unit {
    override fun invoke(p1: AdPodFetchedEvent) {
        bindings.onAdPodFetched(p1)
    }
}
