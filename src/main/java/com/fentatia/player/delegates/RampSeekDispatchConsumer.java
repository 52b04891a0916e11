/*
 * An RxJava Consumer that forwards each value and the stored function, by kind, to the
 * open-measurement buffering acceptor, the ramp-seek D-pad key-up dispatcher, or a variant reset
 * action.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.evtetec.commerce.variant.ModuleVariantResolver;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RampSeekDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public RampSeekDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both cast the function to BufferEventFunction, while the default
                // branch casts it to s1.
                OpenMeasurementDelegate.acceptBuffering((BufferEventFunction) this.function, obj);
                return;
            case 1:
                RampSeekAndSkipDelegate.dispatchDPadKeyUp((BufferEventFunction) this.function, obj);
                return;
            default:
                ModuleVariantResolver.invokeResetAction((androidx.compose.animation.core.s1) this.function, obj);
                return;
        }
    }
}
