package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Gives the view focus and announces it to accessibility services. */
internal class ViewFocusRunnable(private val view: View) : Runnable {
    override fun run() {
        view.requestFocus()
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
