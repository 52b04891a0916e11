/*
 * Holds the visibility, forced flag, name and language of a subtitle track and converts them for
 * the player SDK and for ad QoE. Both conversions need the data to be visible and to have a name
 * and a language.
 */
package com.fentatia.player.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalnovo.sdk.media.SubtitleRendition
import com.jalnovo.sdk.media.SubtitleRole

data class SubtitleData(
    val visible: Boolean,
    val forced: Boolean? = null,
    val name: String? = null,
    val language: String? = null
) {
    /**
     * Returns null if any required field is missing; a null forced flag counts as NORMAL.
     */
    fun toSubtitleRendition() =
        if (visible && name != null && language != null) {
            SubtitleRendition(
                name,
                language,
                visible,
                if (forced == true) SubtitleRole.FORCED else SubtitleRole.NORMAL
            )
        } else {
            null
        }

    fun toAdSubtitleData() =
        if (visible && name != null && language != null) {
            AdSubtitleData(visible, language, name)
        } else {
            // Incomplete data is reported as hidden, even when visible is true.
            AdSubtitleData(false, null, null)
        }
}
