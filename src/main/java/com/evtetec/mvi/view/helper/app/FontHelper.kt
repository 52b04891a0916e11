/*
 * Loads typefaces either from an asset path or from a font resource, through the application's
 * assets and resources.
 */
package com.evtetec.mvi.view.helper.app

import android.app.Application
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

class FontHelper(private val application: Application) {

    fun createTypeface(path: String): Typeface = Typeface.createFromAsset(application.assets, path)

    fun retrieveFont(@FontRes font: Int): Typeface? = ResourcesCompat.getFont(application, font)
}
