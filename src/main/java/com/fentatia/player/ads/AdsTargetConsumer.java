/*
 * Routes consumed values to one of four receivers by kind. Kinds 0 and the default both use the
 * Compose selection type named in the casts, one through a static helper and the other by calling
 * invoke; kind 1 needs an OpenMeasurementDelegate and kind 2 a GuestRequestStarter.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.evtetec.mydisney.repository.GuestRequestStarter;
import com.evtetec.mydisney.repository.OneIdGuestRepository;

import io.reactivex.functions.Consumer;

public final class AdsTargetConsumer implements Consumer {
    public final int kind;
    /**
     * Its runtime type must match the kind's cast, and nothing checks this before the first value
     * arrives.
     */
    public final Object target;

    public AdsTargetConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.forwardToCallback((androidx.compose.foundation.text.selection.i2) this.target, obj);
                return;
            case 1:
                // Reports buffering-finished events to the OpenMeasurementDelegate stored as the
                // target.
                OpenMeasurementDelegate.bufferingFinishedListener((OpenMeasurementDelegate) this.target, obj);
                return;
            case 2:
                // Starts the subscribe action for the guest request starter with the emitted
                // value.
                OneIdGuestRepository.invokeSubscribeAction((GuestRequestStarter) this.target, obj);
                return;
            default:
                ((androidx.compose.foundation.text.selection.i2) this.target).invoke(obj);
                return;
        }
    }
}
