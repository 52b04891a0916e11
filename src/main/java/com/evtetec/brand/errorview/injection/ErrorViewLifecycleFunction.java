/*
 * A Kotlin one-argument function whose call depends on the integer fixed at construction. Case 0
 * passes a LifecycleEvent and a captured ErrorFragmentConfiguration to
 * ErrorViewMviModule.retryOnResume. Any other value passes an AcknowledgementsFinalized and a
 * captured DefaultEventEdgeConnectionManager to onAcksFinalizedHttp.
 */
package com.evtetec.brand.errorview.injection;

import com.evtetec.brand.errorview.ErrorFragmentConfiguration;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import kotlin.jvm.functions.Function1;

// Shared function body; caseId selects which call is made with the captured object.
public final class ErrorViewLifecycleFunction implements Function1 {
    public final int caseId;
    /**
     * Its runtime type must match caseId, or the cast in invoke throws ClassCastException.
     */
    public final Object captured;

    public ErrorViewLifecycleFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            return ErrorViewMviModule.retryOnResume((ErrorFragmentConfiguration) this.captured, (LifecycleEvent) obj);
        }
        // Every caseId other than 0 ends up here, including negative or unplanned values.
        return DefaultEventEdgeConnectionManager.onAcksFinalizedHttp((DefaultEventEdgeConnectionManager) this.captured, (AcknowledgementsFinalized) obj);
    }
}
