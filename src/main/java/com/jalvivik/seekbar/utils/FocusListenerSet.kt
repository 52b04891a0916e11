package com.jalvivik.seekbar.utils

import android.view.View

/**
 * Calls each listener in the order it was first added; a LinkedHashSet keeps that order and drops
 * duplicates.
 */
class FocusListenerSet : View.OnFocusChangeListener {
    val listeners = LinkedHashSet<View.OnFocusChangeListener>()
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Iterates over a snapshot, so a callback may remove a listener during
        // this loop.
        val iterator = listeners.toList().iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            listener.onFocusChange(v, hasFocus)
        }
    }
}
