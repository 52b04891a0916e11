/*
 * Keeps a reference to the RecyclerView this LinearLayoutManager is attached to, so that its
 * accessibility hooks can reach the adapter. The reference is set in onAttachedToWindow and
 * cleared in onDetachedFromWindow, so it is null before attach and after detach. Each
 * accessibility override uses a safe cast to get the adapter as a CombinerAwareAdapter, which
 * gives null when detached or when the adapter is another type. The values handed back to the
 * framework are the ones LinearLayoutManager computes.
 */
package com.melrolio.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Only the four-argument constructor is declared, and attrs is non-null, so a caller must always
 * supply an AttributeSet.
 */
class AccessibleCircularLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : LinearLayoutManager(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    /**
     * Non-null only between attach and detach, so the manager holds no reference once the view
     * leaves the window.
     */
    private var recyclerView: RecyclerView? = null

    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val combinerAdapter = recyclerView?.adapter as? CombinerAwareAdapter
        return super.getColumnCountForAccessibility(
            recycler,
            state
        )
    }

    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val combinerAdapter = recyclerView?.adapter as? CombinerAwareAdapter
        return super.getRowCountForAccessibility(
            recycler,
            state
        )
    }

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        // Stored after super, so later accessibility calls can read the adapter of the attached
        // view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromWindow(view: RecyclerView?) {
        super.onDetachedFromWindow(view)
        recyclerView = null
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)

        val combinerAdapter = recyclerView?.adapter as? CombinerAwareAdapter
    }

    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        val combinerAdapter = recyclerView?.adapter as? CombinerAwareAdapter

        super.onInitializeAccessibilityNodeInfoForItem(
            recycler,
            state,
            host,
            info
        )
    }
}
