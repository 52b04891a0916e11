/*
 * When run, sends a one-off accessibility announcement of the fixed text, set as both the event's
 * text and its content description, through the given AccessibilityManager.
 */
package com.lansano.otpublishers.headless.accessibility

import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

internal class AnnounceContentRunnable(
  private val text: String ,private val accessibilityManager: AccessibilityManager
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
