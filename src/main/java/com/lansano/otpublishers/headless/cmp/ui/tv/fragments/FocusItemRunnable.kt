/*
 * Moves focus back to the list row at the fragment's lastFocusedPosition and tells accessibility
 * services that the row gained focus.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView

class FocusItemRunnable(
    private val list: RecyclerView,
    private val fragment: VendorFilterDialogFragment
) : Runnable {
    override fun run() {
        // Nothing happens if the layout manager is missing or that row is not laid out, since
        // findViewByPosition then returns null.
        list.layoutManager?.findViewByPosition(fragment.lastFocusedPosition)?.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
