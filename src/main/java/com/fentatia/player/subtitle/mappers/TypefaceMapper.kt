/*
 * Maps Typefaces to caption font setting names and builds a lookup from setting names to
 * FontMapper. toJsFont returns Default's name for Typeface.DEFAULT. For any other typeface it asks
 * the reflection helper which system font keys match, then takes the first key found in the
 * mapping, then the first raw key, and otherwise Default.
 */
package com.fentatia.player.subtitle.mappers

import android.graphics.Typeface
import com.fentatia.player.subtitle.FontMapper
import com.fentatia.player.subtitle.UserCaptionSettings.Font
import com.fentatia.player.subtitle.mappers.helper.TypefaceReflectionHelper

class TypefaceMapper(
    private val typefaceReflectionHelper: TypefaceReflectionHelper = TypefaceReflectionHelper()
) {
    /**
     * Computed once on first access. The reflected system keys are added after the defaults, so a
     * system key equal to a setting name replaces that entry.
     */
    val systemBasedFontMapping: Lazy<Map<String, FontMapper>> = lazy {
        DEFAULT_MAPPING
            .map { it.value.settingName to FontMapper(it.key) }.toMap()
            .plus(typefaceReflectionHelper.getSystemFontMap().map { it.key to FontMapper(it.key) }.toMap())
    }

    fun toJsFont(typeface: Typeface, mapping: Map<String, Font> = DEFAULT_MAPPING): String =
        if (typeface == Typeface.DEFAULT) {
            Font.Default.settingName
        } else {
            typefaceReflectionHelper.matchingFromSystemFontMap(typeface)
                .let { keyStrings ->
                    keyStrings.mapNotNull {
                        mapping[it]
                    }.firstOrNull()?.settingName ?: keyStrings.firstOrNull()
                }.orDefault()
        }

    private fun String?.orDefault(): String = this ?: Font.Default.settingName

    companion object {
        // user settings main look up
        val DEFAULT_MAPPING = mapOf(
            "sans-serif" to Font.Default,
            "serif-monospace" to Font.MonospaceSerif,
            "serif" to Font.ProportionalSerif,
            "sans-serif-monospace" to Font.MonospaceSansSerif,
            "casual" to Font.Casual,
            "cursive" to Font.Script,
            "sans-serif-smallcaps" to Font.SmallCaps
        )
    }
}
