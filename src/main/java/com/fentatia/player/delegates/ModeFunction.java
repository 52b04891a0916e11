/*
 * Stateless Function1 whose constructor-time mode selects one of three transformations of the
 * argument and returns its result.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.injection.CommerceContainerMviModule;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.solrotix.disney.media.player.features.ads.AdBreakViewState;

import kotlin.jvm.functions.Function1;

public final class ModeFunction implements Function1 {
    public final int mode;

    public ModeFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 casts the argument to Throwable, mode 1 to LifecycleEvent, and any other mode to
        // AdBreakViewState; passing the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                return AdQoEDelegate.logError4((Throwable) obj);
            case 1:
                return CommerceContainerMviModule.restoreDecisionEngageIntent((LifecycleEvent) obj);
            default:
                // Returns a copy of the given AdBreakViewState built through copy$default, so the
                // argument itself is passed in and a new value comes back.
                return AdBreakViewState.copy$default((AdBreakViewState) obj, false, null, null, 13);
        }
    }
}
