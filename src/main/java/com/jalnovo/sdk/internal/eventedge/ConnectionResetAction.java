/*
 * RxJava Action with no state whose run calls DefaultEventEdgeConnectionManager.release$lambda$3.
 */
package com.jalnovo.sdk.internal.eventedge;

import io.reactivex.functions.Action;

public final class ConnectionResetAction implements Action {
    @Override
    public final void run() {
        DefaultEventEdgeConnectionManager.release$lambda$3();
    }
}
