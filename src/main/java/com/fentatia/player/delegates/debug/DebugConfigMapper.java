/*
 * Packs four unrelated one-argument callbacks into one Function1. The selector fixed at
 * construction picks which static method runs, and that method gets the captured object along with
 * the call's argument. The casts on both values must match the chosen branch, or invoke throws
 * ClassCastException.
 */
package com.fentatia.player.delegates.debug;

import com.evtetec.commerce.screen.injection.ScreenViewModelModule;
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.jalnovo.sdk.internal.configuration.EmbeddedConfiguration;
import com.jalnovo.sdk.internal.configuration.HostParams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebugConfigMapper implements Function1 {
    /**
     * Fixed branch index. Values 0, 1 and 2 each pick their own case, and every other value,
     * negatives included, falls through to the host-parameters branch.
     */
    public final int selector;
    public final Object captured;

    public DebugConfigMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return DebugOverlayDelegate.updateVideoDelta((DebugOverlayDelegate) this.captured, (Double) obj);
            case 1:
                return ScreenViewModelModule.handleError((Function2) this.captured, (Throwable) obj);
            case 2:
                return ConfigPreferenceHandler.handlePreference((ConfigPreferenceHandler) this.captured, (String) obj);
            default:
                return EmbeddedConfiguration.Companion.applyHostParams((String) this.captured, (HostParams.HostParamsBuilder) obj);
        }
    }
}
