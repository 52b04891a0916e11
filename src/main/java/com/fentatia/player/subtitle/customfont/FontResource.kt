/*
 * Looks up a font resource by name in the app's own package, then loads it as a Typeface, logging
 * and returning null when the resource can't be found.
 */
package com.fentatia.player.subtitle.customfont

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import timber.log.Timber

internal class FontResource {
    fun getIdentifier(context: Context, fontName: String): Int {
        // Android returns 0 when no font resource has this name.
        return context.resources.getIdentifier(fontName, "font", context.packageName)
    }

    fun getTypefaceForResId(context: Context, resId: Int, config: CustomFontConfiguration): Typeface? {
        return try {
            ResourcesCompat.getFont(context, resId)
        } catch (notFoundException: Resources.NotFoundException) {
            Timber.e("Failed to get font for resId $resId config was $config")
            null
        }
    }
}
