package com.solrotix.application.pinwheel.binder

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span size lookup set up when the group item adapter initializes its layout manager.
 */
class GroupItemAdapterSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Every call throws, so this lookup must not be installed on a layout manager that queries
        // it.
        throw NullPointerException()
    }
}
