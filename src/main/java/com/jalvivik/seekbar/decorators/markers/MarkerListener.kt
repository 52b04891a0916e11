package com.jalvivik.seekbar.decorators.markers

import android.graphics.drawable.Drawable

/**
 * Marker callback type: gives the drawables that ad markers are drawn with.
 */
interface MarkerListener {
    fun getAdPointDrawable(): Drawable

    fun getAdSpanDrawable(): Drawable
}
