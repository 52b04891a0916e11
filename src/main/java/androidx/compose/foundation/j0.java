/*
 * Calls k0.a again with the captured k and Function1, the runtime o passed as the first argument,
 * and c with bit 0 set, then returns Unit.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class j0 implements Function2 {

    public final int c;
    public final Function1 b;
    public final androidx.compose.ui.k a;

    public j0(androidx.compose.ui.k kVar, Function1 function1, int i) {
        this.a = kVar;
        this.b = function1;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o oVar = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed; c | 1 turns c = 6 into 7 before e3.e.
        int i = androidx.compose.runtime.e3.e(c | 1);
        k0.a(a, b, oVar, i);
        return Unit.INSTANCE;
    }
}
