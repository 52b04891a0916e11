/*
 * When run, sends an accessibility announcement carrying the text in the event's text list only,
 * with no content description set.
 */
package com.lansano.otpublishers.headless.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AnnounceTextRunnable(private val text: String, private val accessibilityManager: AccessibilityManager) : Runnable {
    override fun run() {
        val event = AccessibilityEvent.obtain().apply {
            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // The qualified label is needed because inside apply, a bare text refers to the
            // event's own text list.
            text.add(this@AnnounceTextRunnable.text)
        }

        // Sends the event directly through the accessibility manager.
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
