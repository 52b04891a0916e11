/*
 * Function2 adapter that combines a CadenceCoordinator, passed first, with a RetryPolicy, passed
 * second, by calling DefaultConnectionUpgradeTimer.combineCadenceWithRetryPolicy. Passing them in
 * the other order throws ClassCastException.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.RetryPolicy;

import kotlin.jvm.functions.Function2;

public final class ConnectionUpgradeFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return DefaultConnectionUpgradeTimer.combineCadenceWithRetryPolicy((CadenceCoordinator) obj, (RetryPolicy) obj2);
    }
}
