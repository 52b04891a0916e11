/*
 * Hands each TextFrameId3Tag to Bindings.onTextFrame without adding any parsing or filtering.
 */
package com.fentatia.player.bindings

import com.fentatia.player.id3.TextFrameId3Tag

internal class OnTextFrame(private val bindings: Bindings) :
    (TextFrameId3Tag) -> Unit {
    override fun invoke(p1: TextFrameId3Tag) {
        bindings.onTextFrame(p1)
    }
}
