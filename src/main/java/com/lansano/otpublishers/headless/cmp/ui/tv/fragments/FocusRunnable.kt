package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.view.accessibility.AccessibilityEvent

/** Runnable responsible for setting focus on a position in the SDK List. */
internal class FocusRunnable(private val owner: SdkListFragment) : Runnable {
    /**
     * Does nothing if the item at focusPosition is not laid out yet.
     */
    override fun run() {
        owner.sdkList.layoutManager?.findViewByPosition(owner.focusPosition)?.let {
            it.requestFocus()
            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
