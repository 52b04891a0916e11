/*
 * Function2 adapter that casts its first argument to HttpConnectionSuspendedState and its second
 * to SocketConnectionResult, then returns
 * DefaultEventEdgeConnectionManager.upgradedIndicator$lambda$19 applied to them.
 */
package com.jalnovo.sdk.internal.eventedge;

import kotlin.jvm.functions.Function2;

public final class ConnectionResultCombiner implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DefaultEventEdgeConnectionManager.upgradedIndicator$lambda$19((HttpConnectionSuspendedState) obj, (SocketConnectionResult) obj2);
    }
}
