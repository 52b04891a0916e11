/*
 * Lets views be registered with an id and optional callback, or removed.
 */
package com.evtetec.pinwheel.v2.visibilityevents

import android.view.View

interface VisibilityEventsGeneratorRegistry {
    fun registerForVisibilityEvents(view: View, id: Any, callback: VisibilityEventsCallback? = null)
    fun unregisterFromVisibilityEvents(view: View)
}
