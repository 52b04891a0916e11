/*
 * When run, sends an accessibility announcement carrying the text as both event text and content
 * description, the same steps AnnounceContentRunnable takes.
 */
package com.lansano.otpublishers.headless.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AnnounceDescriptionRunnable(
   private  val text: String, private val accessibilityManager: AccessibilityManager
) :
    Runnable {
    override fun run() {
        val event =
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(text)
        event.contentDescription = text
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
