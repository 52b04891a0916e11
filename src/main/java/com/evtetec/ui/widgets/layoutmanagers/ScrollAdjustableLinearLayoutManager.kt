package com.evtetec.ui.widgets.layoutmanagers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Extension of [ExpandableLinearLayoutManager] that allows forcing the
 * list not to scroll even if you are scrolling.
 */
open class ScrollAdjustableLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : ExpandableLinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Setting this false blocks scrolling on both axes; true still defers to the orientation check
     * of the base class.
     */
    var canScroll: Boolean = true

    constructor(context: Context) : this(context, RecyclerView.VERTICAL, false)

    override fun canScrollHorizontally(): Boolean {
        // Both conditions must hold, so a vertical list never reports horizontal scrolling even
        // while this is true.
        return canScroll && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return canScroll && super.canScrollVertically()
    }
}
