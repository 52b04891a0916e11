/*
 * Forwards a three-argument call to a ConstantContextCourier static method, passing the third
 * argument first and the first two cast to Unit.
 */
package com.evtetec.courier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConstantContextFunction implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return ConstantContextCourier._init_$lambda$4$lambda$1(p3, (Unit) p1, (Unit) p2);
    }
}
