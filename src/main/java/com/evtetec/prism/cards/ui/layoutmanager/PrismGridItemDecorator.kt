package com.evtetec.prism.cards.ui.layoutmanager

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PrismGridItemDecorator(
    private val contentTopSpace: Int = 0,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views being removed or not yet bound report a negative position.
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            // No valid adapter position: fall back to the default offsets.
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val gridLayoutManager = parent.layoutManager
        val layoutManager = (gridLayoutManager as? PrismGridLayoutManager)
            ?: return // Exit if it's not the expected layout manager.

        // Caching avoids recomputing span positions for every child on each layout pass.
        layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        layoutManager.spanSizeLookup.isSpanGroupIndexCacheEnabled = true

        val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
        val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, layoutManager.spanCount)

        // Example: spanCount 12 and cardColumnCount 4 give 3 columns; an item at spanIndex 4 with
        // spanSize 4 sits in column 1 on both sides.
        val columnCount: Int = (layoutManager.spanCount / layoutManager.cardColumnCount).toInt()
        val columnNumberLeft: Int = (spanIndex / layoutManager.cardColumnCount).toInt()
        val columnNumberRight: Int =
            ((spanIndex + spanSize) / layoutManager.cardColumnCount).toInt() - 1

        // Apply top spacing for the first row.
        val spanGroupIndex =
            layoutManager.spanSizeLookup.getSpanGroupIndex(position, layoutManager.spanCount)
        outRect.top = if (spanGroupIndex == 0) {
            contentTopSpace
        } else {
            0
        }

        // Apply horizontal spacing.
        // Calculate the left and right spacing evenly based on the column number and the total column count.
        outRect.left = (1f * columnNumberLeft * horizontalSpace / columnCount).toInt()
        // A full-width item (column 0 through last) gets no left or right offset.
        outRect.right = (1f * (columnCount - 1 - columnNumberRight) * horizontalSpace /
                columnCount).toInt()

        // Apply bottom spacing.
        outRect.bottom = verticalSpace
    }
}
