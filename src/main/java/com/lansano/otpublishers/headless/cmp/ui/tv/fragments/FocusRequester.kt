package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.accessibility.AccessibilityEvent

class FocusRequester(@JvmField val target: View) : Runnable {

    /**
     * Requests focus on the target view and announces it to accessibility services.
     */
    override fun run() {
        // Input focus comes first, then both focus events are sent so accessibility services
        // announce the target.
        target.requestFocus()
        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

}
