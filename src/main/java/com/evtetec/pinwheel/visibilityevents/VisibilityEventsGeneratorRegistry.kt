package com.evtetec.pinwheel.visibilityevents

import android.view.View

/**
 * This registry is used to register [View]s and [VisibilityEventsCallback]s
 * in the [VisibilityEventsGeneratorRecyclerViewOnScrollListener].
 */
interface VisibilityEventsGeneratorRegistry {

    /**
     * True when any registered view currently carries the given id.
     */
    fun isIdAssociatedWithAnyView(id: Any): Boolean

    /**
     * Registers [view] for visibility events associated with [id], optionally notifying [callback].
     */
    fun registerForVisibilityEvents(view: View, id: Any, callback: VisibilityEventsCallback? = null)

    /**
     * Removing is optional cleanup; views are held weakly and drop out once collected.
     */
    fun unregisterFromVisibilityEvents(view: View)

}
