package com.fentatia.player.subtitle

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Subtitle appearance settings, read from JSON with Moshi.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SubtitleAppearance(
    val backgroundColor: String,
    val windowColor: String,
    val textColor: String,
    val font: String? = UserCaptionSettings.Font.Default.settingName,
    val size: String? = null,
    val textEdge: String,
    val fontMappingOverride: Map<String, FontMapper>? = null
)
