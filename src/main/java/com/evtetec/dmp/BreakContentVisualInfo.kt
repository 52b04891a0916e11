package com.evtetec.dmp

/**
 * Describes the visual components of a break, which an application may use to present a UI.
 *
 * @property type the kind of visual.
 * @property resourceKey key of a runtime resource.
 * @property dictionaryKey key of a runtime dictionary resource.
 * @property text display text for the break.
 * @property imageId image to render in the logo area.
 */
data class BreakContentVisualInfo(
    val type: String,
    @Deprecated("Deprecated.")
    val resourceKey: String?,
    @Deprecated("Deprecated.")
    val dictionaryKey: String?,
    val text: String?,
    val imageId: String?
)
