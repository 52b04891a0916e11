/*
 * Forwards the millisecond value unchanged to receiver.onAdMaxTimeChanged.
 */
package com.fentatia.player.bindings

internal class OnAdMaxTimeChanged(private val receiver: Bindings) : (Long) -> Unit {
    override fun invoke(ms: Long) {
        receiver.onAdMaxTimeChanged(ms)
    }
}
