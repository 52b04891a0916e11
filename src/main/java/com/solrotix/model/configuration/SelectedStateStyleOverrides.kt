/*
 * Three optional colors and a flag, all defaulted: calling with no arguments gives null colors and
 * colorizeTextOnly false.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedStateStyleOverrides(
    val backgroundColor: HexColor? = null,
    val unselectedItemColor: HexColor? = null,
    val selectedItemColor: HexColor? = null,
    val colorizeTextOnly: Boolean = false,
)
