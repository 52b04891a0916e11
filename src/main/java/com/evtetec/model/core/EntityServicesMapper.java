/*
 * Kotlin function whose id chooses between handing its argument to EntityKt.passThrough and
 * mapping a Services value through the telemetry module.
 */
package com.evtetec.model.core;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.telemetry.TelemetryModule;

import kotlin.jvm.functions.Function1;

public final class EntityServicesMapper implements Function1 {
    // Selects which target this shared function delegates to.
    public final int id;

    public EntityServicesMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // id 0 accepts any object. All other ids need a Services instance, or the cast throws
        // ClassCastException.
        switch (this.id) {
            case 0:
                return EntityKt.passThrough(obj);
            default:
                return TelemetryModule.mapServices((Services) obj);
        }
    }
}
