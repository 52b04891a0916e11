/*
 * Holds a target and a kind; invoke returns one of three static call results, casting the target
 * as its branch needs.
 */
package com.braze.managers;

import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryClient;

import kotlin.jvm.functions.Function0;

public final class TelemetryClientFunction implements Function0 {
    public final int kind;
    public final Object target;

    public TelemetryClientFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return i.d((String) this.target);
            case 1:
                // Kind 1 passes target uncast, so any type is accepted.
                return com.braze.support.d.d(this.target);
            default:
                return DefaultTelemetryClient.describeClient((DefaultTelemetryClient) this.target);
        }
    }
}
