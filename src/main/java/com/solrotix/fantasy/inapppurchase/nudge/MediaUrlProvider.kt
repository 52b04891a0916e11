package com.solrotix.fantasy.inapppurchase.nudge

import android.content.res.Resources
import android.util.DisplayMetrics
import javax.inject.Inject

class MediaUrlProvider @Inject constructor(private val resources: Resources) {

    companion object {
        /**
         * Set in asset URLs as a token, e.g. "img{scale}.png" becomes "img-xhdpi.png" at 320 dpi.
         */
        val PLACEHOLDER = "{scale}"

        val MDPI: String = "-mdpi"
        val HDPI: String = "-hdpi"
        val XHDPI: String = "-xhdpi"
        val XXHDPI: String = "-xxhdpi"
        val XXXHDPI: String = "-xxxhdpi"
    }

    /**
     * Replaces the dimension placeholder in the URL that is passed.
     *
     * @param url The URL to update
     * @param placeholder The constant used for the placeholder, using {scale} by default
     * @throws IllegalArgumentException if the URL does not contain the placeholder
     */
    @JvmOverloads
    fun getUrlWithDimension(url: String, placeholder: String = PLACEHOLDER): String {
        // Throws rather than sending a URL with no density variant.
        if (url.indexOf(placeholder) == -1) {
            throw IllegalArgumentException("The given String (" + url + ") does not include the placeholder ("
                    + placeholder + ")")
        }

        // Replaces every occurrence of the placeholder, not only the first.
        return url.replace(placeholder, getDimensionStringFromResources())
    }

    /**
     * Returns the density suffix that matches the density of the screen.
     *
     * @return String with the suffix to use in URL
     */
    private fun getDimensionStringFromResources(): String {
        // Matches exact bucket values only; in-between densities such as 420 dpi fall back to
        // MDPI.
        return when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_MEDIUM -> MDPI
            DisplayMetrics.DENSITY_HIGH -> HDPI
            DisplayMetrics.DENSITY_XHIGH -> XHDPI
            DisplayMetrics.DENSITY_XXHIGH -> XXHDPI
            DisplayMetrics.DENSITY_XXXHIGH -> XXXHDPI
            // Default to MDPI
            else -> MDPI
        }
    }
}
