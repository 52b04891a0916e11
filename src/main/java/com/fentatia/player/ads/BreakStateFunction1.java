/*
 * A Function1 whose behaviour is chosen by the kind code fixed at construction and applied to one
 * stored target. Kinds 0 and 1 forward to static helpers, and any other kind formats a serial
 * descriptor element.
 */
package com.fentatia.player.ads;

import com.evtetec.courier.DefaultCourier;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class BreakStateFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public BreakStateFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InsertionTimeRemainingTextViewDelegate.isBreakSessionLive((InsertionTimeRemainingTextViewDelegate) this.target, (BreakSessionState) obj);
            case 1:
                return DefaultCourier.forwardFatalError((DefaultCourier) this.target, (Throwable) obj);
            default:
                // The incoming value must be an Integer element index. For example, index 2 with
                // name "id" and an element whose serial name is "kotlin.String" yields "id:
                // kotlin.String".
                int intValue = ((Integer) obj).intValue();
                SerialDescriptor descriptor = (SerialDescriptor) this.target;
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
        }
    }
}
