/*
 * Discards the Unit argument and calls Bindings.onPlaybackFailureRetryAttempt on each call.
 */
package com.fentatia.player.bindings

internal class OnPlaybackFailureRetryAttempt(private val bindings: Bindings) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        bindings.onPlaybackFailureRetryAttempt()
    }
}
