/*
 * Contract for targets that take a background as either a resource id or a drawable.
 */
package com.fentatia.dyna_ui.model.item

import android.graphics.drawable.Drawable

interface BackgroundSupport {

    fun setDrawableBackgroundResource(resId: Int)

    fun setDrawableBackground(drawable: Drawable?)

}
