/*
 * Wraps one of two deferred actions in a single Function0 and uses actionId to choose which one
 * runs when invoke is called. Id 0 asks DefaultEventsSdk for its lazy value, and any other id ends
 * the streaming session on a video tracker.
 */
package com.jalnovo.sdk.internal.events;

import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Object> {
    public final int actionId;
    public final Object receiver;

    public DeferredAction(Object receiver, int actionId) {
        this.actionId = actionId;
        this.receiver = receiver;
    }

    // Dispatches to the action selected by actionId, applied to the captured receiver.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Id 0 needs a DefaultEventsSdk receiver; any other receiver type fails the cast
                // with ClassCastException.
                return DefaultEventsSdk.computeLazyValue((DefaultEventsSdk) this.receiver);
            default:
                // Every id other than 0 lands here and casts the receiver to the tracker type;
                // notifyEnd is skipped when no streaming analytics is configured.
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) this.receiver).configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.a;
        }
    }
}
