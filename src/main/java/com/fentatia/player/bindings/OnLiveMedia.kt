/*
 * Forwards the Boolean flag directly to Bindings.onLiveMedia without any checks.
 */
package com.fentatia.player.bindings

internal class OnLiveMedia(private val bindings: Bindings) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        bindings.onLiveMedia(p1)
    }
}
