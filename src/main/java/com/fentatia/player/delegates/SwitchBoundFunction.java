/*
 * Binds a captured object into a Function1 with two branches. Id 0 passes a Boolean tail-edge flag
 * to a play/pause delegate, and any other id gives a Pair to the event-edge connection manager to
 * select suspended envelopes; the handler's result is returned unchanged.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SwitchBoundFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchBoundFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PlayPauseViewDelegate.onReachingTailEdgeEvent((PlayPauseViewDelegate) this.captured, (Boolean) obj);
            default:
                return DefaultEventEdgeConnectionManager.selectSuspendedEnvelopes((DefaultEventEdgeConnectionManager) this.captured, (Pair) obj);
        }
    }
}
