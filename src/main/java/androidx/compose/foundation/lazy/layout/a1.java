/*
 * Holds the arguments of one call to c1.b so that call can be run again later as a two-argument
 * function. invoke takes the composer from its first argument and requires the second to be a
 * non-null Integer, whose value it ignores.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a1 implements Function2 {
    public final Object a;
    public final int b;
    public final d1 c;
    public final androidx.compose.runtime.internal.h d;
    public final int e;

    public a1(Object obj, int index, d1 state, androidx.compose.runtime.internal.h content, int changed) {
        this.a = obj;
        this.b = index;
        this.c = state;
        this.d = content;
        this.e = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
        ((Integer) second).getClass();
        int i = this.e;
        // The stored flags are passed on with bit 0 forced on: a stored 6 reaches e3.e as 7, and a
        // stored 7 stays 7.
        c1.b(this.a, this.b, this.c, this.d, composer, e3.e(i | 1));
        return Unit.a;
    }
}
