/*
 * Per axis, runs one of two callbacks depending on whether a scroll delta is above or below a
 * scroll range; both callbacks default to no-ops.
 */
@file:JvmName("RecyclerViewOverscrollKt")

package com.evtetec.ui.widgets.scrolling

fun triggerVerticalOverscroll(
    dy: Int,
    scrollRange: Int,
    bottomOverScroll: () -> Unit = {},
    topOverScroll: () -> Unit = {}
) {
    // Equal values run neither callback; dy 30 against range 20 gives diff 10 and runs
    // bottomOverScroll.
    val diff = dy - scrollRange
    if (diff > 0) {
        return bottomOverScroll()
    }
    if (diff < 0) {
        return topOverScroll()
    }
}

fun triggerHorizontalOverscroll(
    dx: Int,
    scrollRange: Int,
    startOverScroll: () -> Unit = {},
    endOverScroll: () -> Unit = {},
) {
    val diff = dx - scrollRange
    if (diff > 0) {
        return endOverScroll()
    }
    if (diff < 0) {
        return startOverScroll()
    }
}
