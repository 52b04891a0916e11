/*
 * Callable whose call returns the value of
 * DefaultEventEdgeConnectionManager.upgradedIndicator$lambda$18; it holds no state of its own.
 */
package com.jalnovo.sdk.internal.eventedge;

import java.util.concurrent.Callable;

public final class ConnectionCallable implements Callable {
    @Override
    public final Object call() {
        return DefaultEventEdgeConnectionManager.upgradedIndicator$lambda$18();
    }
}
