/*
 * Adapts two delegate callbacks to a Kotlin one-argument function. The stored kind picks which
 * static handler receives the stored delegate and the argument, and that handler's return value
 * becomes the result of invoke.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;

import kotlin.jvm.functions.Function1;

public final class BufferEventFunction implements Function1 {
    /**
     * Picks the branch in invoke: 0 selects the buffering-started handler, and any other value
     * falls through to the D-pad key-up handler.
     */
    public final int kind;
    public final ControllerDelegate delegate;

    public BufferEventFunction(ControllerDelegate controllerDelegate, int i) {
        this.kind = i;
        this.delegate = controllerDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The delegate must be an OpenMeasurementDelegate and the argument a BufferEvent,
                // or the casts throw ClassCastException.
                return OpenMeasurementDelegate.bufferingStartedListener((OpenMeasurementDelegate) this.delegate, (BufferEvent) obj);
            default:
                return RampSeekAndSkipDelegate.handleDPadKeyUp((RampSeekAndSkipDelegate) this.delegate, (Integer) obj);
        }
    }
}
