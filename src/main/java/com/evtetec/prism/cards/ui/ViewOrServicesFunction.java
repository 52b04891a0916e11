/*
 * One Function1 serves two unrelated mappings, chosen by kind: 0 creates a card binder from a
 * View, and any other value maps a Services object through TelemetryModule.mapServices.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.telemetry.TelemetryModule;

import kotlin.jvm.functions.Function1;

public final class ViewOrServicesFunction implements Function1 {
    /**
     * Fixed at construction; it decides which cast and which call invoke uses.
     */
    public final int kind;

    public ViewOrServicesFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any nonzero kind, including negative values, takes the default branch, so the argument
        // must match the kind or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return DefaultComponentCatalogKt.createCardBinder((View) obj);
            default:
                return TelemetryModule.mapServices((Services) obj);
        }
    }
}
