/*
 * Pads every RecyclerView item by the same size on all four sides, whatever the layout manager.
 */
package com.evtetec.pinwheel.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class GridLayoutItemDecoration(
    private val itemDecoratorSize: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Reads the size from a dimension resource; getDimensionPixelOffset truncates any fractional
     * pixel value.
     */
    constructor(context: Context, @DimenRes itemOffsetId: Int) : this(
        context.resources.getDimensionPixelOffset(itemOffsetId)
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(
            itemDecoratorSize,
            itemDecoratorSize,
            itemDecoratorSize,
            itemDecoratorSize
        )
    }
}
