/*
 * Holds a snapshot of an insertion's play state, type, ad position indices and visuals.
 */
package com.fentatia.player.ads.state

import com.fentatia.player.ads.InsertionType
import com.jalvivik.androidmediaplugin.playio.InsertionVisual

data class InsertionState(
    val state: InsertionPlayState,
    val type: InsertionType,
    var adGroupIndex: Int? = null,
    var adIndexInAdGroup: Int? = null,
    val visuals: List<InsertionVisual>? = null
) {
    companion object {
        /**
         * Default value with state None and type UNKNOWN, leaving indices and visuals null.
         */
        val EMPTY = InsertionState(InsertionPlayState.None, InsertionType.UNKNOWN)
    }
}
