package com.fentatia.player.subtitle.mappers.helper

import android.graphics.Typeface
import timber.log.Timber

/**
 * Reads the system's font families (name to Typeface) from Typeface's hidden static map, which the
 * platform fills with the fonts of /system/etc/fonts.xml ("sans-serif", "serif", "monospace" ...).
 * Where the platform hides the map, both lookups find no fonts.
 */
class TypefaceReflectionHelper {

    fun getSystemFontMap(): Map<String, Typeface> =
        try {
            val field = Typeface::class.java.getDeclaredField(SYSTEM_FONT_MAP_FIELD)
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            (field.get(null) as? Map<String, Typeface>).orEmpty()
        } catch (e: Exception) {
            Timber.w(e, "System font map not readable")
            emptyMap()
        }

    /**
     * The names under which the system map holds this very typeface, in the map's order.
     */
    fun matchingFromSystemFontMap(typeface: Typeface): List<String> =
        getSystemFontMap().filterValues { it == typeface }.keys.toList()

    private companion object {
        const val SYSTEM_FONT_MAP_FIELD = "sSystemFontMap"
    }
}
