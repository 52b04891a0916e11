package com.fentatia.player.seekbar

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.fentatia.player.R
import com.jalvivik.seekbar.decorators.markers.MarkerListener

/**
 * Provides default drawables for seek bar markers.
 */
class DefaultSeekBarDrawableProvider(
    private val context: Context
) : MarkerListener {

    /**
     * Throws if the resource cannot be loaded, so the marker drawables must exist in this module.
     */
    private fun getDrawable(@DrawableRes id: Int): Drawable = AppCompatResources.getDrawable(context, id)!!

    /**
     * A circular marker for rendering ad-point markers.
     */
    override fun getAdPointDrawable() = getDrawable(R.drawable.seekbar_marker_circle)

    /**
     * A rectangular marker for rendering ad-span markers.
     */
    override fun getAdSpanDrawable() = getDrawable(R.drawable.seekbar_marker_rectangle)
}
