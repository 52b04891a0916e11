/*
 * Wraps one of three single-argument static calls in a Kotlin function, chosen by kind at
 * construction. invoke() casts its argument to the type that call expects and returns the call's
 * result, keeping no other state.
 */
package com.evtetec.mydisney.injection;

import com.evtetec.mvi.relay.ConfigurationChanged;
import com.jalnovo.sdk.eventedge.ValidationBuffer;
import com.jalnovo.sdk.media.PlayerMetricsCollector;
import com.jalnovo.sdk.media.qoe.PlaybackEventData;

import kotlin.jvm.functions.Function1;

public final class DispatchingFunction1 implements Function1 {
    public final int kind;

    public DispatchingFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own cases. Every other value takes the default branch, so obj
        // must then be a PlaybackEventData.Builder or the cast fails.
        switch (this.kind) {
            case 0:
                return OnboardingMviModule.toConfigurationIntent((ConfigurationChanged) obj);
            case 1:
                return ValidationBuffer.ignoreError2((Throwable) obj);
            default:
                return PlayerMetricsCollector.DefaultImpls.configureEventData((PlaybackEventData.Builder) obj);
        }
    }
}
