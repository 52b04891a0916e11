package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Receives visibility events. Registered views hold it only through a weak reference.
 */
interface VisibilityEventsCallback {
    fun onVisibilityEvent(event: VisibilityEvent)
}
