/*
 * Kotlin one-argument function with only a kind: 0 maps a PlayerPlaybackContext through
 * MediaStuckDelegate, and any other value maps Services to a device service configuration.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager;

import kotlin.jvm.functions.Function1;

public final class SwitchMappingFunction implements Function1 {
    public final int kind;

    public SwitchMappingFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // BoundMappingFunction casts its source to this class and feeds it, with each
                // item, to MediaStuckDelegate.testPlaybackContext.
                return MediaStuckDelegate.alwaysFalseForContext((PlayerPlaybackContext) obj);
            default:
                return DefaultGraphQlDeviceManager.getDeviceServiceConfiguration((Services) obj);
        }
    }
}
