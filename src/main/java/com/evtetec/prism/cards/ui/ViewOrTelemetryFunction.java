/*
 * One Function1 serves two mappings, chosen by kind: 0 creates a component binder from a View, and
 * any other value maps TelemetryServiceExtras through TelemetryModule.mapServiceExtras.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import com.jalnovo.sdk.internal.configuration.TelemetryServiceExtras;
import com.jalnovo.sdk.internal.telemetry.TelemetryModule;

import kotlin.jvm.functions.Function1;

public final class ViewOrTelemetryFunction implements Function1 {
    /**
     * Set once in the constructor; it selects both the cast applied to the argument and the target
     * call.
     */
    public final int kind;

    public ViewOrTelemetryFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the View path; every other value uses the telemetry mapping, so passing a
        // View with a nonzero kind throws ClassCastException.
        switch (kind) {
            case 0:
                return DefaultComponentCatalogKt.createComponentBinder((View) obj);
            default:
                return TelemetryModule.mapServiceExtras((TelemetryServiceExtras) obj);
        }
    }
}
