/*
 * Ignores the given InsertionState and forwards the call to bindings.onPauseAd() without
 * arguments.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ads.state.InsertionState

internal class PauseAdHandler(private val bindings: Bindings) : (InsertionState) -> Unit {
    override fun invoke(state: InsertionState) {
        bindings.onPauseAd()
    }
}
