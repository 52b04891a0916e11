/*
 * RxJava Function that forwards each item, together with a stored Function1, to
 * CommerceContainerView when variant is 0 or to DustEventBuffer.generateEvent otherwise.
 */
package com.evtetec.commerce.container.view;

import androidx.compose.foundation.text.contextmenu.modifier.k;

import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.jalnovo.sdk.internal.telemetry.TelemetryMapper;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class DustEventMapper implements Function {
    // Selects which wrapped call apply makes.
    public final int variant;
    public final Function1 mapper;

    public DustEventMapper(Function1 function, int i) {
        this.variant = i;
        this.mapper = function;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The cast in each branch depends on variant, so a mapper of the wrong type fails on the
        // first emitted item, not at construction.
        switch (this.variant) {
            case 0:
                return CommerceContainerView.connectToPaywallPricing$lambda$5((k) this.mapper, obj);
            default:
                return DustEventBuffer.generateEvent$lambda$2((TelemetryMapper) this.mapper, obj);
        }
    }
}
