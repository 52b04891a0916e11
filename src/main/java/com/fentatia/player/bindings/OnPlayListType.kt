/*
 * Forwards each PlaylistType value to Bindings.onPlayListType and does not filter out repeated
 * values.
 */
package com.fentatia.player.bindings

import com.fentatia.player.PlaylistType

internal class OnPlayListType(private val bindings: Bindings) :
    (PlaylistType) -> Unit {
    override fun invoke(p1: PlaylistType) {
        bindings.onPlayListType(p1)
    }
}
