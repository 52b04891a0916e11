/*
 * Puts horizontalSpace on the left of every grid item and also on the right of the last column,
 * plus verticalSpace below, so full rows get equal edge and inner gaps.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridCenteredItemsSpacingDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val childPositionIndex = parent.getChildAdapterPosition(view)
        val spanCount = layoutManager.spanCount
        val posInGrid = childPositionIndex % spanCount

        outRect.left = horizontalSpace
        // With spanCount 3, positions 2, 5 and 8 are last columns; non-grid layouts return early
        // with no offsets.
        outRect.right = if (posInGrid == spanCount - 1) horizontalSpace else 0
        outRect.bottom = verticalSpace
    }

}
