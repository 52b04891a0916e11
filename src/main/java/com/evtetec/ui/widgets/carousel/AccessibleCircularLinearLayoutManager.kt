/*
 * Holds the RecyclerView it is attached to and, while that view's adapter is a CircularAdapter
 * with a non-null inner adapter, answers accessibility queries from the inner adapter's getCount.
 * Positions in the repeated list are reduced modulo that count, so every copy of an item reports
 * the same original index. In every other case, including before attachment and after detachment,
 * each override defers to LinearLayoutManager.
 */
package com.evtetec.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports accessibility counts and positions relative to the original list wrapped by the
 * [CircularAdapter] instead of the repeated circular list:
 * <ul>
 *  <li>Overriding getColumnCountForAccessibility, getRowCountForAccessibility, onInitializeAccessibilityEvent, and onInitializeAccessibilityNodeInfoForItem</li>
 *  <li>Setting the correct length and resolving item indexes in it to item indexes within the original list.</li>
 * </ul>
 */
class AccessibleCircularLinearLayoutManager : LinearLayoutManager {

    /**
     * Set only between onAttachedToWindow and onDetachedFromWindow; it is the sole route to the
     * adapter in these overrides.
     */
    private var recyclerView: RecyclerView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) :
        super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The inner count becomes the column count only for horizontal scrolling, otherwise 1; a
     * five-page horizontal carousel reports five columns and one row.
     */
    override fun getColumnCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int =
        (recyclerView?.adapter as? CircularAdapter)?.adapter?.let { pagerAdapter ->
            pagerAdapter.getCount().let { count ->
                if (canScrollHorizontally()) count else 1
            }
        } ?: super.getColumnCountForAccessibility(recycler, state)

    /**
     * Mirrors the column count: the inner count is used only when the list scrolls vertically.
     */
    override fun getRowCountForAccessibility(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int =
        (recyclerView?.adapter as? CircularAdapter)?.adapter?.let { pagerAdapter ->
            pagerAdapter.getCount().let { count ->
                if (canScrollVertically()) count else 1
            }
        } ?: super.getRowCountForAccessibility(recycler, state)

    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        super.onAttachedToWindow(recyclerView)
        this.recyclerView = recyclerView
    }

    @Deprecated("Deprecated in Java")
    override fun onDetachedFromWindow(view: RecyclerView?) {
        super.onDetachedFromWindow(view)
        // Clearing the reference stops the detached view from being held and sends later queries
        // back to the superclass.
        recyclerView = null
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)

        (recyclerView?.adapter as? CircularAdapter)?.adapter?.let { pagerAdapter ->
            pagerAdapter.getCount().let { count ->
                event.itemCount = count
                // Guards the modulo against a zero count; with zero items, itemCount is 0 and the
                // indexes keep their raw values. Example: count 5, fromIndex 12 becomes 2 and
                // toIndex 14 becomes 4.
                if (count > 0) {
                    event.fromIndex = event.fromIndex % count
                    event.toIndex = event.toIndex % count
                    event.currentItemIndex = event.currentItemIndex % count
                }
            }
        }
    }

    /**
     * Each item gets a one-by-one cell in the original grid: the row index is used only when
     * scrolling vertically and the column index only horizontally. Example: adapter position 7 in
     * a horizontal carousel of five pages gives row 0, column 2, not a heading.
     */
    override fun onInitializeAccessibilityNodeInfoForItem(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        (recyclerView?.adapter as? CircularAdapter)?.adapter?.let { pagerAdapter ->
            pagerAdapter.getCount().let { count ->
                info.setCollectionItemInfo(
                    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                        if (canScrollVertically()) getPosition(host) % count else 0,
                        1,
                        if (canScrollHorizontally()) getPosition(host) % count else 0,
                        1,
                        false
                    )
                )
            }
        } ?: super.onInitializeAccessibilityNodeInfoForItem(recycler, state, host, info)
    }
}
