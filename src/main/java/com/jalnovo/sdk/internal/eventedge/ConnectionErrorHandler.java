/*
 * Function1 adapter that casts its argument to Throwable and returns what
 * DefaultEventEdgeConnectionManager.ignoreErrorAndComplete$lambda$20 produces for it.
 */
package com.jalnovo.sdk.internal.eventedge;

import kotlin.jvm.functions.Function1;

public final class ConnectionErrorHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DefaultEventEdgeConnectionManager.ignoreErrorAndComplete$lambda$20((Throwable) obj);
    }
}
