package com.evtetec.ui.widgets.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Zero keeps the default extra layout space from the base class, so nothing beyond the visible
 * page is preloaded.
 */
private const val OFFSCREEN_PAGE_LIMIT_DEFAULT: Int = 0

/**
 * [LinearLayoutManager] that can preload a given number of off-screen pages.
 *
 * Using [LinearLayoutManager.getExtraLayoutSpace], we can manually increase the total space
 * in which the layout manager will preload layouts; the extra space is [offScreenPageLimit]
 * times the size of one page. Large limits load more views and can affect performance.
 */
open class ExpandableLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Values of zero or below fall back to the base extra space; any positive value preloads that
     * many whole pages.
     */
    var offScreenPageLimit: Int = OFFSCREEN_PAGE_LIMIT_DEFAULT

    constructor(context: Context) : this(context, RecyclerView.VERTICAL, false)

    /**
     * Calculates the page size given that the available space is based on which orientation we're in
     */
    private fun getPageSize(): Int {
        return if (orientation == RecyclerView.HORIZONTAL) {
            // A 1080 px wide list with 24 px padding on each side gives a 1032 px page, so a limit
            // of 2 yields 2064 px of extra space.
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
    }

    @Deprecated("Deprecated in Java")
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        // short circuit early if we have no off screen pages
        if (offScreenPageLimit <= 0) {
            // Returning the base value here, rather than zero, keeps the standard behaviour such
            // as extra space during smooth scrolls.
            return super.getExtraLayoutSpace(state)
        }
        // expose exactly the number of pages we're intending to preload
        return offScreenPageLimit * getPageSize()
    }
}
