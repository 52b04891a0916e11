/*
 * Forwards a three-argument call to a ReactiveContextCourier static method, keeping argument order
 * and casting the second and third to Unit.
 */
package com.evtetec.courier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReactiveContextFunction implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ReactiveContextCourier._init_$lambda$4$lambda$0(p1, (Unit) p2, (Unit) p3);
    }
}
