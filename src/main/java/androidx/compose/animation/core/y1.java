/*
 * Calls a2.a again with the captured b, the runtime o passed as the first argument, and c with bit
 * 0 set.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class y1 implements Function2 {

    public final int c;
    public final Object b;
    public final a2 a;

    public y1(a2 a2Var, Object obj, int i) {
        this.a = a2Var;
        this.b = obj;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) obj;
        ((Integer) obj1).intValue();
        // c | 1 forces the lowest bit on before e3.e: c = 4 becomes 5, and c = 5 stays 5.
        int i = androidx.compose.runtime.e3.e(c | 1);
        a.a(b, oVar, i);
        return Unit.INSTANCE;
    }
}
