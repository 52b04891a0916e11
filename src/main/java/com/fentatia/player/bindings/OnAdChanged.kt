/*
 * Passes the received ad index straight through to receiver.onAdChanged.
 */
package com.fentatia.player.bindings

internal class OnAdChanged(private val receiver: Bindings) : (Int) -> Unit {
    override fun invoke(adIndex: Int) {
        receiver.onAdChanged(adIndex)
    }
}
