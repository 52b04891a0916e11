/*
 * Builds a view holder for a parent view group and an Int view type.
 */
package com.evtetec.pinwheel.v2

import android.view.ViewGroup

interface PinwheelViewHolderFactory {
    fun create(viewGroup: ViewGroup, viewType: Int): PinwheelViewHolder
}
