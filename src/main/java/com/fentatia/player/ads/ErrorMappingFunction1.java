/*
 * A stateless Function1 whose kind code, fixed at construction, picks the action. Kind 0 logs a
 * Throwable through the ad-buffering delegate, and any other kind maps a Services value through
 * the device manager.
 */
package com.fentatia.player.ads;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager;

import kotlin.jvm.functions.Function1;

public final class ErrorMappingFunction1 implements Function1 {
    public final int kind;

    public ErrorMappingFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return ExcessiveAdBufferingTimeoutDelegate.logError((Throwable) it);
            default:
                return DefaultGraphQlDeviceManager.mapServices((Services) it);
        }
    }
}
