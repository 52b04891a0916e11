/*
 * Describes a subtitle font file and the language it applies to.
 */
package com.fentatia.player.subtitle.customfont

data class CustomFontConfiguration(
    val fontFilePath: String,
    val language: String,
    val applyEmbeddedStyles: Boolean = false
) {
    /**
     * From "fonts/my.font.ttf" this yields "my".
     */
    val fontName: String
        get() = fontFilePath.split("/").last().split(".").first()

    companion object {
        const val ALL_LANGUAGE_WILDCARD = "*"
        const val DEFAULT_FONT = "DEFAULT_FONT"
    }
}
