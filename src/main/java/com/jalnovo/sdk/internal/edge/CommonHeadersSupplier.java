/*
 * Adapts one of two static calls to Kotlin's Function0: invoke() casts the two stored untyped
 * arguments to the parameter types of the call chosen by id and returns that call's result
 * unchanged.
 */
package com.jalnovo.sdk.internal.edge;

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider;
import com.jalnovo.sdk.media.qoe.QOEHeartbeatEventDispatcher;
import com.jalnovo.sdk.media.qoe.QoEEventDataBuilder;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class CommonHeadersSupplier implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public CommonHeadersSupplier(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    // The id selects which of the shared lambda bodies runs
    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return EdgeSdkModule.getCommonHeaders((ConfigurationProvider) first, (Provider) second);
            // Every id other than 0 reaches this branch. In that case first must be a
            // QOEHeartbeatEventDispatcher and second a QoEEventDataBuilder, or the casts throw
            // ClassCastException.
            default:
                return QOEHeartbeatEventDispatcher.buildEventData((QOEHeartbeatEventDispatcher) first, (QoEEventDataBuilder) second);
        }
    }
}
