/*
 * Binds a stored two-argument function into a three-argument one that forwards to a
 * BuilderConstantCompositeCourier static call.
 */
package com.evtetec.courier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CompositeUnitFunction implements Function3 {
    public final Function2 function;

    public CompositeUnitFunction(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is cast to Unit and passed last, after the second and third.
        return BuilderConstantCompositeCourier._init_$lambda$1(this.function, p2, p3, (Unit) p1);
    }
}
