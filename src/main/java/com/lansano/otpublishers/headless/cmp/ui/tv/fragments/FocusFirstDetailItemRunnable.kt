/*
 * Focuses the banner's detail text that last had focus, then announces it to accessibility
 * services as focused.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent

class FocusFirstDetailItemRunnable(
    val owner: CloseFragment,
) : Runnable {
    override fun run() {
        owner.firstFocusedDetailViewItem.requestFocus()
        owner.firstFocusedDetailViewItem.sendAccessibilityEvent(
            AccessibilityEvent.TYPE_VIEW_FOCUSED,
        )
    }
}
