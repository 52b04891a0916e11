/*
 * Relays a Long seek time to Bindings.onPreSeek as a Function1.
 */
package com.fentatia.player.bindings

class PreSeekBinding(private val bindings: Bindings) : Function1<Long, Unit> {
    override fun invoke(seekTime: Long) {
        bindings.onPreSeek(seekTime)
        return Unit
    }
}
