/*
 * Hands each AdError it receives unchanged to receiver.onAdFailed.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ads.AdError

internal class OnAdFailed(private val receiver: Bindings) : (AdError) -> Unit {
    override fun invoke(adError: AdError) {
        receiver.onAdFailed(adError)
    }
}
