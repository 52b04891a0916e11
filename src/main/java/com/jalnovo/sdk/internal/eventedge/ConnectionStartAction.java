/*
 * RxJava Action with no state; each run call forwards to
 * DefaultEventEdgeConnectionManager.start$lambda$0.
 */
package com.jalnovo.sdk.internal.eventedge;

import io.reactivex.functions.Action;

public final class ConnectionStartAction implements Action {
    @Override
    public final void run() {
        DefaultEventEdgeConnectionManager.start$lambda$0();
    }
}
