/*
 * Discards the UiTouchedOrigin argument and calls bindings.onUiTouched(), so every origin is
 * handled the same way.
 */
package com.fentatia.player.bindings

import com.fentatia.player.PlayerClickEvents

internal class UiTouchedHandler(private val bindings: Bindings) : (PlayerClickEvents.UiTouchedOrigin) -> Unit {
    override fun invoke(origin: PlayerClickEvents.UiTouchedOrigin) {
        bindings.onUiTouched()
    }
}
