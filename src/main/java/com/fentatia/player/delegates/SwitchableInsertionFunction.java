package com.fentatia.player.delegates;

import com.fentatia.player.ads.state.InsertionState;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.media.drm.DefaultWidevineDrmProvider;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that forwards its argument to one of several static handlers, selected by {@code kind}.
 */
public final class SwitchableInsertionFunction implements Function1 {

    /**
     * Zero maps insertion states; any other value builds a Widevine DRM provider.
     */
    public final int kind;

    public SwitchableInsertionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            // An argument of the wrong type throws ClassCastException.
            return ControlsViewDelegate.mapInsertionState((InsertionState) arg);
        }
        // Every non-zero kind expects a Services argument.
        return DefaultWidevineDrmProvider.createWidevineProvider((Services) arg);
    }
}
