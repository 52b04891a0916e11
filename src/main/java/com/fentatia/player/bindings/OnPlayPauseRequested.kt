/*
 * Exposes Bindings.onPlayPauseRequested as a (Boolean) -> Unit function and forwards the flag as
 * given.
 */
package com.fentatia.player.bindings

internal class OnPlayPauseRequested(private val bindings: Bindings) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        bindings.onPlayPauseRequested(value)
    }
}
