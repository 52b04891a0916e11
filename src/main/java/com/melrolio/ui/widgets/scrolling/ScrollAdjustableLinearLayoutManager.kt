/*
 * Lets a caller switch scrolling off on a linear layout manager: while canScroll is false, both
 * scroll checks report false; otherwise the parent's answer for the current orientation stands.
 */
package com.melrolio.ui.widgets.scrolling

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

open class ScrollAdjustableLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : this(context, VERTICAL, false)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean)
        : super(context, orientation, reverseLayout)

    var canScroll: Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return canScroll && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return canScroll && super.canScrollVertically()
    }
}
