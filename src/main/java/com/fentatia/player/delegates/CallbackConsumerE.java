/*
 * Consumer with two routes chosen by the constructor's selector.
 * OpenMeasurementDelegate.acceptOmidJs gets the function cast to MeasurementErrorFunction.
 * RampSeekAndSkipDelegate.acceptWrapped gets the value first and then the uncast Function1.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerE implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerE(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                OpenMeasurementDelegate.acceptOmidJs((MeasurementErrorFunction) this.target, obj);
                return;
            // Any non-zero selector ends up here.
            default:
                RampSeekAndSkipDelegate.acceptWrapped(obj, this.target);
                return;
        }
    }
}
