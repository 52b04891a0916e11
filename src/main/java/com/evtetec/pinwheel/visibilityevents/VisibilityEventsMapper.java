/*
 * Binds a VisibilityEventsGeneratorRecyclerViewOnScrollListener into a Function1, so each value
 * passed to invoke is handed with that listener to computeVisibilityEventSource, and its result is
 * returned.
 */
package com.evtetec.pinwheel.visibilityevents;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class VisibilityEventsMapper implements Function1 {
    public final /* synthetic */ VisibilityEventsGeneratorRecyclerViewOnScrollListener listener;

    public /* synthetic */ VisibilityEventsMapper(VisibilityEventsGeneratorRecyclerViewOnScrollListener visibilityEventsGeneratorRecyclerViewOnScrollListener) {
        this.listener = visibilityEventsGeneratorRecyclerViewOnScrollListener;
    }

    @Override
    public final Object invoke(Object viewData) {
        // Any non-null value that is not a PipelineViewData makes the cast throw
        // ClassCastException before the listener is consulted.
        return VisibilityEventsGeneratorRecyclerViewOnScrollListener.computeVisibilityEventSource(this.listener, (PipelineViewData) viewData);
    }
}
