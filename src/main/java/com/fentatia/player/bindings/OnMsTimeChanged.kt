/*
 * Forwards the millisecond value unchanged to receiver.onMsTimeChanged.
 */
package com.fentatia.player.bindings

internal class OnMsTimeChanged(private val receiver: Bindings) : (Long) -> Unit {
    override fun invoke(ms: Long) {
        receiver.onMsTimeChanged(ms)
    }
}
