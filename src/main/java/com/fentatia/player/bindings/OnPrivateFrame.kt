/*
 * Forwards each PrivateFrameId3Tag unchanged to Bindings.onPrivateFrame and holds nothing but the
 * Bindings reference.
 */
package com.fentatia.player.bindings

import com.fentatia.player.id3.PrivateFrameId3Tag

internal class OnPrivateFrame(private val bindings: Bindings) :
    (PrivateFrameId3Tag) -> Unit {
    override fun invoke(p1: PrivateFrameId3Tag) {
        bindings.onPrivateFrame(p1)
    }
}
