/*
 * Holds a marker id and time read from JSON and converts them unchanged, in the same order, to the
 * player's Marker2.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.data.Marker2
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXMarker(
    val id: String,
    val time: Long,
) {
    fun into(): Marker2 = Marker2(id, time)
}
