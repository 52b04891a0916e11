/*
 * Passes the Throwable to Bindings.onSuppressErrorWhenPlayingAd and does not rethrow it itself.
 */
package com.fentatia.player.bindings

internal class OnSuppressErrorWhenPlayingAd(private val bindings: Bindings) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        bindings.onSuppressErrorWhenPlayingAd(p1)
    }
}
