/*
 * Focuses the owner's list item at its focus position and announces it. It does nothing when that
 * item is not laid out.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent

class FocusRecyclerItemRunnable(
    val owner: ActionHandler,
) : Runnable {
    override fun run() {
        val itemView =
            owner.recyclerView!!.layoutManager!!
                .findViewByPosition(owner.focusPosition)
        if (itemView != null) {
            itemView.requestFocus()
            itemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
