/*
 * Puts outerMargin before the first and after the last item of a list, itemDecoratorSize after the
 * others and below every item.
 */
package com.evtetec.pinwheel.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration(
    private val outerMargin: Int,
    private val itemDecoratorSize: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = outerMargin
        }
        // With no adapter the count is taken as 0, so this compares against -1.
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0)  - 1) {
            outerMargin
        } else {
            itemDecoratorSize
        }
        outRect.bottom = itemDecoratorSize
    }
}
