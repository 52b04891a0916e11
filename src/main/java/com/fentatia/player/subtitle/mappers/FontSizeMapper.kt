/*
 * Turns a font scale into a FontSize value string. It uses the exact multiplier match if there is
 * one, otherwise the nearest multiplier, and falls back to Medium.
 */
package com.fentatia.player.subtitle.mappers

import com.fentatia.player.subtitle.UserCaptionSettings.FontSize
import kotlin.math.abs

class FontSizeMapper {
    private fun closestMatchOrDefault(fontScale: Float): String? {
        var smallest = Float.MAX_VALUE
        var bestMatch: FontSize? = null

        FontSize.values()
            .map { it.multiplier }
            .forEach {
                val difference = abs(it - fontScale)
                // Strict less-than keeps the earlier entry on a tie, so with multipliers 1.0 and
                // 1.5 a scale of 1.25 picks 1.0.
                if (difference < smallest) {
                    smallest = difference
                    bestMatch = getFontSizeByMultiplier(it)
                }
            }
        // Medium is reached only when there are no FontSize values or every difference is NaN, as
        // with a NaN scale.
        return bestMatch?.value ?: FontSize.Medium.value
    }

    private fun getExactMatch(fontScale: Float): String? {
        return FontSize.values().firstOrNull { it.multiplier == fontScale }?.value
    }

    private fun getFontSizeByMultiplier(multiplier: Float) = FontSize.values().first { it.multiplier == multiplier }

    fun getFontScaleValue(fontScale: Float): String? {
        return getExactMatch(fontScale) ?: closestMatchOrDefault(fontScale)
    }
}
