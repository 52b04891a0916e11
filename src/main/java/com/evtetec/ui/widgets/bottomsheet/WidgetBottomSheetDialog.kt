/*
 * Shows a bottom sheet dialog that opens fully expanded and sets its window width from a float
 * resource read in onCreate. The resource value scales the usable display width. On API 30 and
 * later, that width comes from the current window metrics minus navigation bar and cutout insets;
 * older versions use the default display size. With useSmallestWidth, the width is capped at the
 * display height, and the window height is always MATCH_PARENT.
 */
package com.evtetec.ui.widgets.bottomsheet

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowMetrics
import androidx.core.content.res.ResourcesCompat
import com.evtetec.commerce.screen.ScreenInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.min

/**
 * bottomSheetWidth is a resource id resolved with ResourcesCompat.getFloat, not a pixel width.
 */
class WidgetBottomSheetDialog constructor(
    private val bottomSheetWidth: Int,
    context: Context,
    themeId: Int = 0,
    val useSmallestWidth: Boolean = false
) : BottomSheetDialog(context, themeId) {

    init {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed, dragging the expanded sheet down hides it instead of stopping at the
        // collapsed height.
        behavior.skipCollapsed = true
    }

    private fun setBottomSheetWidth(width: Number) {
        val size: Number
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // With no window, the size falls back to -1, the value of MATCH_PARENT.
            size = window?.let { window ->
                val metrics: WindowMetrics = window.windowManager.currentWindowMetrics
                val insets = ScreenInsets.getNavigationAndCutoutInsets(metrics.windowInsets)
                val displayWidth = metrics.bounds.width() - (insets.left + insets.right)
                val displayHeight = metrics.bounds.height() - (insets.top + insets.bottom)
                adjustWidth(displayWidth, width, displayHeight)
            } ?: -1
        } else {
            val displaySize = Point()
            window?.windowManager?.defaultDisplay?.getSize(displaySize)
            val maxWidth =
                if (width.toInt() != ViewGroup.LayoutParams.MATCH_PARENT) {
                    adjustWidth(displaySize.x, width, displaySize.y)
                }
                else
                    width
            size = maxWidth
        }
        // toInt truncates the float width, so 971.9 becomes 971 pixels.
        window?.setLayout(size.toInt(), WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun adjustWidth(
        displayWidth: Int,
        width: Number,
        displayHeight: Int
    ): Float {
        // Example: a 1080 px usable width and a factor of 0.9 give 972f; with useSmallestWidth and
        // a display height of 800, the result becomes 800f.
        val actualWidth = (displayWidth * width.toFloat())
        return if (useSmallestWidth) min(actualWidth, displayHeight.toFloat()) else actualWidth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adjustedWidth = ResourcesCompat.getFloat(context.resources, bottomSheetWidth)
        setBottomSheetWidth(adjustedWidth)
    }
}
