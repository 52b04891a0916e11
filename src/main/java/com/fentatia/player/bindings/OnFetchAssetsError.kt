/*
 * Passes the Long value to Bindings.onFetchAssetsError without range or sign checks.
 */
package com.fentatia.player.bindings

internal class OnFetchAssetsError(private val bindings: Bindings) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        bindings.onFetchAssetsError(p1)
    }
}
