/*
 * Wraps a PinwheelAdapterV2 in a Function1, so any event passed to invoke goes to
 * PinwheelAdapterV2.publishEvent for that adapter, and invoke returns that method's result.
 */
package com.evtetec.pinwheel.v2;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class PinwheelAdapterInvoker implements Function1 {
    public final /* synthetic */ PinwheelAdapterV2 adapter;

    public /* synthetic */ PinwheelAdapterInvoker(PinwheelAdapterV2 pinwheelAdapterV2) {
        this.adapter = pinwheelAdapterV2;
    }

    @Override
    public final Object invoke(Object event) {
        return PinwheelAdapterV2.publishEvent(this.adapter, event);
    }
}
