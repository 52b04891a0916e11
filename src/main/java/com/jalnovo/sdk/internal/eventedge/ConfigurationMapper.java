/*
 * Function1 adapter that casts its argument to Configuration and returns the result of
 * DefaultEventEdgeConnectionManager.configuration$lambda$4.
 */
package com.jalnovo.sdk.internal.eventedge;

import com.jalnovo.sdk.internal.configuration.Configuration;

import kotlin.jvm.functions.Function1;

public final class ConfigurationMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DefaultEventEdgeConnectionManager.configuration$lambda$4((Configuration) obj);
    }
}
