/*
 * RxJava Action with no state whose run calls DefaultEventEdgeConnectionManager.close$lambda$2
 * every time.
 */
package com.jalnovo.sdk.internal.eventedge;

import io.reactivex.functions.Action;

public final class ConnectionCloseAction implements Action {
    @Override
    public final void run() {
        DefaultEventEdgeConnectionManager.close$lambda$2();
    }
}
