/*
 * Receiver of visibility events, which the listener calls on its main-thread scheduler.
 */
package com.evtetec.pinwheel.visibilityevents

interface VisibilityEventsCallback {

    fun onVisibilityEvent(event: VisibilityEvent)

}
