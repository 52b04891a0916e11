/*
 * Gives grid items an outer margin on the left of each row's first column and the right of its
 * last, horizontalSpace between columns and verticalSpace below; other layout managers get no
 * offsets.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridBorderMiddleItemDecorator(
    private val leftSpace: Int,
    private val rightSpace: Int,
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
        val childPositionIndex = parent.getChildAdapterPosition(view) + 1
        val spanCount = layoutManager.spanCount
        // Position is made 1-based, so with spanCount 3 positions 0, 1, 2 give 1, 2, 0: first,
        // middle and last column.
        val posInGrid = childPositionIndex % spanCount

        outRect.left = if (posInGrid == 1 || spanCount == 1) leftSpace else horizontalSpace
        outRect.right = if (posInGrid == 0) rightSpace else 0
        outRect.bottom = verticalSpace
    }
}
