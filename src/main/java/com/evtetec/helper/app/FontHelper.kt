/*
 * Loads typefaces from font resources through ResourcesCompat or from a path inside the app's
 * assets.
 */
package com.evtetec.helper.app

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class FontHelper internal constructor(private val application: Application) {

    fun retrieveFont(font: Int): Typeface? {
        return ResourcesCompat.getFont(application, font)
    }

    fun createTypeface(path: String): Typeface {
        return Typeface.createFromAsset(application.assets, path)
    }

}
