/*
 * Calls p1.c with the captured h3, the boolean and the composer each time it is invoked. The
 * second argument is ignored, and e3.e(1) supplies the flag value no matter what the caller
 * passes.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.h3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u0 implements Function2 {
    public final h3 a;
    public final boolean b;

    public u0(h3 a, boolean b, int i) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlag = androidx.compose.runtime.e3.e(1);
        p1.c(this.a, this.b, (androidx.compose.runtime.o) composer, changedFlag);
        return Unit.a;
    }
}
