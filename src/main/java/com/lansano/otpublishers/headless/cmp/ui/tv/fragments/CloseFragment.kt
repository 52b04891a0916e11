package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

class CloseFragment {

    // The banner's detail text that last took focus, given focus back when the banner returns to it.
    lateinit var firstFocusedDetailViewItem: TextView

    // Keeps the host from announcing its text to accessibility services.
    class ClearTextAccessibilityDelegate : View.AccessibilityDelegate() {
        override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
            if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                // Window state announcements are emptied and reported as handled.
                event.text.clear()
                return true
            }
            return super.dispatchPopulateAccessibilityEvent(host, event)
        }

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Removes the spoken text, though the node still has its actions and state.
            info.contentDescription = null
            info.text = null
        }
    }
}
