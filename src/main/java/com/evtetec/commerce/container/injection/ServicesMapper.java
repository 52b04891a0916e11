/*
 * A stateless Function1 whose variant, fixed at construction, chooses one of three mappings: a
 * NewIntent to CommerceContainerMviModule, a Services value to DefaultTelemetryManager, or a fixed
 * view state.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.mvi.relay.NewIntent;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.telemetry.DefaultTelemetryManager;
import com.solrotix.disney.media.player.features.paywall.AuthenticationViewState;

import kotlin.jvm.functions.Function1;

public final class ServicesMapper implements Function1 {
    // Selects which mapping invoke performs.
    public final int variant;

    public ServicesMapper(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any variant other than 0 or 1 ignores the input and returns a new
        // AuthenticationViewState built with true on each call.
        switch (this.variant) {
            case 0:
                return CommerceContainerMviModule.newIntentObservable((NewIntent) obj);
            case 1:
                return DefaultTelemetryManager.mapServices((Services) obj);
            default:
                return new AuthenticationViewState(true);
        }
    }
}
