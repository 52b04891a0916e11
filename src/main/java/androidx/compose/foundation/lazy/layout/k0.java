/*
 * Captures a function, a modifier, an e1 state and an r0 measure object. Each invoke replays q0.a
 * with them, the composer from its first argument and flag value 1, after checking that the second
 * argument is a non-null Integer.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class k0 implements Function2 {
    public final Function0 a;
    public final androidx.compose.ui.k b;
    public final e1 c;
    public final r0 d;

    public k0(Function0 function, androidx.compose.ui.k modifier, e1 state, r0 measure, int changed) {
        this.a = function;
        this.b = modifier;
        this.c = state;
        this.d = measure;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
        ((Integer) second).getClass();
        q0.a(this.a, this.b, this.c, this.d, composer, e3.e(1));
        return Unit.a;
    }
}
