/*
 * Exposes Bindings.onRequestControlsVisibility as a (ControlVisibilityAction) -> Unit, so any
 * holder of that function type delivers the action directly.
 */
package com.fentatia.player.bindings

import com.fentatia.player.ControlVisibilityAction

internal class OnRequestControlsVisibility(private val bindings: Bindings) : (ControlVisibilityAction) -> Unit {

    override fun invoke(action: ControlVisibilityAction) {
        bindings.onRequestControlsVisibility(action)
    }
}
