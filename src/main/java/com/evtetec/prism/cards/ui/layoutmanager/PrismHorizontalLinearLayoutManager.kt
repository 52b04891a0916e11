/*
 * Horizontal list layout that forces each child to a fixed width. Every layout-params check sets
 * lp.width to cardColumnCount grid columns of the RecyclerView width, minus the grid spacing.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PrismHorizontalLinearLayoutManager(
    context: Context,
    private val prismLayoutConfiguration: PrismLayoutConfiguration,
    private val cardColumnCount: Float
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    private fun computeWidth(): Int {
        return if (width > 0) {
            // With width 1200, gridCount 12, cardColumnCount 3f and gridSpacing 16, the result is
            // 100 * 3 - 16 = 284. The integer division runs first, so 1000 / 12 truncates to 83.
            val totalPadding = prismLayoutConfiguration.gridSpacing
            ((width / prismLayoutConfiguration.gridCount) * cardColumnCount - totalPadding).toInt()
        } else {
            // Before measurement the width is 0 or less, and that value is returned unchanged.
            width
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Null params are skipped by the safe call.
        lp?.width = computeWidth()
        return super.checkLayoutParams(lp)
    }
}
