/*
 * Forwards every TextRendererType value to Bindings.onTextRendererChanged, including a value equal
 * to the one before.
 */
package com.fentatia.player.bindings

import com.fentatia.player.subtitle.TextRendererType

internal class OnTextRendererChanged(private val bindings: Bindings) :
    (TextRendererType) -> Unit {
    override fun invoke(p1: TextRendererType) {
        bindings.onTextRendererChanged(p1)
    }
}
