/*
 * Binds a stored two-argument function into a three-argument one that forwards to a
 * ReactiveConstantCompositeCourier static call.
 */
package com.evtetec.courier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ReactiveCompositeFunction implements Function3 {
    public final Function2 function;

    public ReactiveCompositeFunction(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unlike CompositeUnitFunction, the first and third arguments pass through as they are and
        // the second is the one cast to Unit.
        return ReactiveConstantCompositeCourier._init_$lambda$1(this.function, p1, p3, (Unit) p2);
    }
}
