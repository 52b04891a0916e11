/*
 * Finds the adapter position of the view a SnapHelper would currently snap to.
 */
@file:JvmName("SnapOnScrollListenerKt")

package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal fun SnapHelper.snapPosition(recyclerView: RecyclerView): Int {
    // A missing layout manager or no snap view both yield NO_POSITION.
    val manager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val view = findSnapView(manager)
    if (view != null) {
        return manager.getPosition(view)
    }
    return RecyclerView.NO_POSITION
}
