/*
 * Holds query keys and a width whose map is merged into image URLs by applyParameters.
 */
package com.evtetec.ui.widgets.unison

internal const val PARAM_WIDTH = "w"
internal const val PARAM_HEIGHT = "h"
internal const val PARAM_QUALITY = "q"
internal const val DEFAULT_QUALITY = 80

data class UnisonImageParameters(
    val width: Int,
    /**
     * Image rendering quality. Not included in [toMap].
     */
    val quality: Int? = null,
) {
    /**
     * Emits only the width, so a width of 0 maps to "0" and applyParameters drops it.
     */
    fun toMap(): Map<String, String?> = mapOf(
        PARAM_WIDTH to width.toString(),
    )
}
