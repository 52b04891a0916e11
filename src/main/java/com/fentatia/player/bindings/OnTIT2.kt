/*
 * Forwards each TIT2Id3Tag unchanged to Bindings.onTIT2, acting as a function-typed callback.
 */
package com.fentatia.player.bindings

import com.fentatia.player.id3.TIT2Id3Tag

internal class OnTIT2(private val bindings: Bindings) :
    (TIT2Id3Tag) -> Unit {
    override fun invoke(p1: TIT2Id3Tag) {
        bindings.onTIT2(p1)
    }
}
