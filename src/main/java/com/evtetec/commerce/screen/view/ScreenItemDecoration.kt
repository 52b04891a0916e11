package com.evtetec.commerce.screen.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.libCommerce.R

class ScreenItemDecoration(
    private val height: Int,
    private val header: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The item's adapter position; with header set the first item gets no top spacing.
        if (parent.getChildAdapterPosition(view) == 0 && !header) {
            outRect.top = height
        }
        // The last item gets no bottom spacing when it hosts a nested group list.
        val lastIndex = (parent.adapter?.itemCount ?: 0) - 1
        if (parent.getChildAdapterPosition(view) != lastIndex || view.findViewById<View>(R.id.groupRecyclerView) == null) {
            outRect.bottom = height
        }
    }
}
