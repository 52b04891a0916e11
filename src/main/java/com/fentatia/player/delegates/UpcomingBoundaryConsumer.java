/*
 * Routes each emitted item by kind. Kind 0 goes to acceptBoundaryEvent with the handler cast to
 * UpcomingBoundaryTarget. Kind 1 goes to acceptAccessContext with a DeviceAccessContextFunction
 * cast. Any other kind goes straight to the handler's own invoke after the UpcomingBoundaryTarget
 * cast.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UpcomingBoundaryConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public UpcomingBoundaryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // Kind 0 and every kind other than 1 share the UpcomingBoundaryTarget cast, so one
            // handler type serves both.
            UpcomingProgramBoundaryDelegate.acceptBoundaryEvent((UpcomingBoundaryTarget) this.handler, obj);
        } else if (i != 1) {
            ((UpcomingBoundaryTarget) this.handler).invoke(obj);
        } else {
            DefaultDeviceAccessContextHelper.acceptAccessContext((com.jalnovo.sdk.internal.token.DeviceAccessContextFunction) this.handler, obj);
        }
    }
}
