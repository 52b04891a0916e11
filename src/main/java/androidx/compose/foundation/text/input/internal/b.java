/*
 * Single-argument function selected by an int. Selector 0 unboxes its argument as a Long, so a
 * non-Long or null argument throws, and returns Unit. Any other selector passes a Services
 * argument to resolveStreamSampleLink and returns its result.
 */
package androidx.compose.foundation.text.input.internal;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.telemetry.StreamSampleTelemetryClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final int a;

    public b(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            default:
                return StreamSampleTelemetryClient.resolveStreamSampleLink((Services) obj);
        }
    }
}
