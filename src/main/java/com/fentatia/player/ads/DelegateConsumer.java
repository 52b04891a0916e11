/*
 * An RxJava Consumer bound to one delegate and a kind code. Kind 0 forwards each item with the
 * delegate to the ad-buffering timeout handler, and every other kind forwards it to the
 * open-measurement buffering handler.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.ControllerDelegate;
import com.fentatia.player.delegates.OpenMeasurementDelegate;

import io.reactivex.functions.Consumer;

public final class DelegateConsumer implements Consumer {
    public final int kind;
    /**
     * Declared as ControllerDelegate, but each branch casts it to a concrete delegate type, so the
     * kind passed to the constructor must match the delegate.
     */
    public final ControllerDelegate delegate;

    public DelegateConsumer(ControllerDelegate controllerDelegate, int i) {
        this.kind = i;
        this.delegate = controllerDelegate;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.onBufferingEvent((ExcessiveAdBufferingTimeoutDelegate) this.delegate, obj);
                return;
            default:
                OpenMeasurementDelegate.acceptBufferingStarted((OpenMeasurementDelegate) this.delegate, obj);
                return;
        }
    }
}
