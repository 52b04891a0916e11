/*
 * Sets a view's layout width either to a share of the screen width or to a fallback dimension. The
 * share is the column count times a per-column fraction read from a resource, applied to the
 * screen width minus the total cell spacing.
 */
package com.evtetec.widget

import android.content.Context
import android.util.TypedValue
import android.view.View
import com.evtetec.prism.R
import kotlin.math.roundToInt

class PrismHelper(private val context: Context, private val totalCellSpacing: Float = 0f) {

    /**
     * Example: 2 columns, fraction 0.25, width 1080 px, spacing 40 gives 2 * 0.25 * 1040 = 520.
     */
    private fun computeCellSizeByWidth(numberOfColumns: Float): Float = (numberOfColumns * singleColumnInPercentage()) * (screenWidth() - totalCellSpacing)

    private fun screenWidth(): Int = context.resources.displayMetrics.widthPixels

    private fun singleColumnInPercentage(): Float = TypedValue().let {
        context.resources.getValue(R.dimen.prism_single_column_percent, it, true)
        it.float
    }

    fun applyDynamicWidth(view: View, numberOfColumns: Float?, fallbackWidthDimenResId: Int) {

        // When numberOfColumns is null, the fallback dimension in pixels is used.
        val calculatedWidth = numberOfColumns?.let {
            val cellWidth = computeCellSizeByWidth(it)
            cellWidth.roundToInt()
        } ?: context.resources.getDimensionPixelSize(fallbackWidthDimenResId)

        // The view must already have layout params.
        view.layoutParams.width = calculatedWidth
    }
}
