/*
 * Looks up drawables by resource id or by file name. A name is first resolved to an id within this
 * app's package.
 */
package com.evtetec.helper.app

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

open class DrawableHelper internal constructor(private val context: Context) {

    fun retrieve(@DrawableRes id: Int): Drawable? {
        return context.getDrawable(id)
    }

    /**
     * Retrieve the drawable by its name. The name must match the drawables filename.
     */
    @SuppressLint("DiscouragedApi")
    fun retrieve(resourceName: String): Drawable? {
        // getIdentifier returns 0 when no drawable has that name, so only positive ids are loaded
        // and null is returned otherwise.
        context.resources.getIdentifier(resourceName, PACKAGE_DRAWABLE, context.packageName).also { id ->
            if (id > 0) {
                return retrieve(id)
            }
        }

        return null
    }

}
