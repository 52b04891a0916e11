/*
 * Data class of a tooltip's two colors, text key, seconds on screen and outside-touch cancel flag.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolTip(
    val backgroundColor: HexColor,
    val textColor: HexColor,
    val textKey: String,
    val timeInScreenInSecs: Int,
    val cancelOnTouchOutside: Boolean
)
