/*
 * Loads drawables by resource id or by resource name. A name is looked up among this package's
 * drawable resources, and a name with no match (id 0) gives null.
 */
package com.evtetec.mvi.view.helper.app

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

const val PACKAGE_DRAWABLE = "drawable"

open class DrawableHelper(private val context: Context) {

    fun retrieve(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }

    fun retrieve(resourceName: String): Drawable? {
        val imageResourceId = context.resources.getIdentifier(resourceName, PACKAGE_DRAWABLE, context.packageName)

        return if (imageResourceId > 0) {
            retrieve(imageResourceId)
        } else {
            null
        }
    }
}
