/*
 * Describes one subtitle track as read from JSON, with several keys renamed, and turns it into a
 * media3 Format for the player.
 */
package com.jalvivik.nve.player.json

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextTrack(
    val id: Int = 0,
    @Json(name = "name") val label: String = "",
    val language: String = "",
    val uri: String = "",
    @Json(name = "auto_select") val autoSelect: Boolean = false,
    @Json(name = "is_default") val default: Boolean = false,
    @Json(name = "is_forced") val forced: Boolean = false,
    @Json(name = "is_sdh") val sdh: Boolean = false,
    @Json(name = "is_cc") val cc: Boolean = false,
    val characteristics: String = "",
    val visibility: String = ""
) {

    /**
     * Live tracks get the CEA-608 MIME type and others get WebVTT. The autoSelect and forced flags
     * map to selection flags, so autoSelect alone gives only SELECTION_FLAG_AUTOSELECT. Main and
     * subtitle are always set as roles, and sdh adds the describes-music-and-sound role.
     */
    fun intoFormat(isLive : Boolean): Format = Format.Builder()
        .setSampleMimeType(if (isLive) MimeTypes.APPLICATION_CEA608 else MimeTypes.TEXT_VTT)
        .setLanguage(language)
        .setSelectionFlags(
            when {
                autoSelect && forced -> C.SELECTION_FLAG_AUTOSELECT or C.SELECTION_FLAG_FORCED
                autoSelect -> C.SELECTION_FLAG_AUTOSELECT
                forced -> C.SELECTION_FLAG_FORCED
                else -> 0
            }
        ).setRoleFlags(
            if (sdh) C.ROLE_FLAG_MAIN or C.ROLE_FLAG_SUBTITLE or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND
            else C.ROLE_FLAG_MAIN or C.ROLE_FLAG_SUBTITLE
        )
        .setLabel(label)
        .setId(id)
        .build()
}
