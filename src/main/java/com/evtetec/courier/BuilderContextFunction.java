/*
 * Adapts a three-argument call to a BuilderContextCourier static method; the second argument goes
 * first, and the first and third are cast to Unit.
 */
package com.evtetec.courier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BuilderContextFunction implements Function3 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return BuilderContextCourier._init_$lambda$4$lambda$3(p2, (Unit) p1, (Unit) p3);
    }
}
