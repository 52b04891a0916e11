/*
 * RxJava Action with no state whose run calls DefaultEventEdgeConnectionManager.end$lambda$1.
 */
package com.jalnovo.sdk.internal.eventedge;

import io.reactivex.functions.Action;

public final class ConnectionStopAction implements Action {
    @Override
    public final void run() {
        DefaultEventEdgeConnectionManager.end$lambda$1();
    }
}
