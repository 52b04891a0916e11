/*
 * Forwards the request and error pair as one value to Bindings.onBeaconError, so any unpacking of
 * the pair happens there, not here.
 */
package com.fentatia.player.bindings

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest

internal class OnBeaconError(private val bindings: Bindings) :
    (Pair<AdServerRequest, AdErrorData>) -> Unit {
    override fun invoke(p1: Pair<AdServerRequest, AdErrorData>) {
        bindings.onBeaconError(p1)
    }
}
