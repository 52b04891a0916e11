/*
 * Rewrites an image URL template by replacing every scale placeholder with a density suffix taken
 * from the device's display metrics.
 */
package com.evtetec.paywall.paywall.nudge

import android.content.res.Resources
import android.util.DisplayMetrics

import javax.inject.Inject

class MediaUrlProvider @Inject constructor(
    private val resources: Resources
) {
    fun getDtcUrlWithDimension(url: String) = getUrlWithDimension(url, DTC_PLACEHOLDER)

    private fun getUrlWithDimension(url: String, placeholder: String): String {
        val index = url.indexOf(placeholder)
        // Throws when the placeholder is missing, instead of returning the URL unchanged as
        // replace would.
        if (index == -1) throw IllegalArgumentException("The given String ($url) does not include the placeholder ($placeholder)")
        val dimensionString = getDimensionStringFromResources()

        return url.replace(placeholder, dimensionString)
    }

    private fun getDimensionStringFromResources(): String {
        // Only exact density buckets match; for example, 420 dpi falls back to -mdpi.
        return when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_MEDIUM -> MDPI
            DisplayMetrics.DENSITY_HIGH -> HDPI
            DisplayMetrics.DENSITY_XHIGH -> XHDPI
            DisplayMetrics.DENSITY_XXHIGH -> XXHDPI
            DisplayMetrics.DENSITY_XXXHIGH -> XXXHDPI
            else -> MDPI
        }
    }
}
