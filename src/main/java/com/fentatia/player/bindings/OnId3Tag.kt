/*
 * Hands every Id3Tag unchanged to Bindings.onId3Tag for handling.
 */
package com.fentatia.player.bindings

import com.fentatia.player.id3.Id3Tag

internal class OnId3Tag(private val bindings: Bindings) : (Id3Tag) -> Unit {
    override fun invoke(p1: Id3Tag) {
        bindings.onId3Tag(p1)
    }
}
