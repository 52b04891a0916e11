/*
 * Puts firstLeftSpacing before the first item and spacing after every item, the last included.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalLeftRightSpacingItemDecoration(
    private val firstLeftSpacing: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Later items get no left offset; the previous item's right spacing separates them.
        if (position == 0) {
            outRect.left = firstLeftSpacing
        }
        outRect.right = spacing
    }
}
