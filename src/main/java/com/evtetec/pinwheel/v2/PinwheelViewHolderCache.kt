/*
 * Filled from a parent view group and adapter–Int pairs, then queried per adapter for a view
 * holder or null.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup

interface PinwheelViewHolderCache {
    fun populate(viewGroup: ViewGroup, typesToInflate: List<Pair<PinwheelItemAdapterV2<*, *, *>, Int>>)
    fun get(itemAdapter: PinwheelItemAdapterV2<*, *, *>): PinwheelViewHolder?
}
