/*
 * Focuses the banner's stored detail text and sends a focused event so screen readers read it out.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent

class FocusFirstDetailItemRunnable2(
    val owner: CloseFragment,
) : Runnable {
    override fun run() {
        owner.firstFocusedDetailViewItem.requestFocus()
        owner.firstFocusedDetailViewItem.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED,
        )
    }
}
