/*
 * Passes the click-through URL unchanged to receiver.onAdClicked.
 */
package com.fentatia.player.bindings

internal class OnAdClicked(private val receiver: Bindings) : (String) -> Unit {
    override fun invoke(clickThroughUrl: String) {
        receiver.onAdClicked(clickThroughUrl)
    }
}
