/*
 * Calls p1.d with the captured h3 and the composer each time it is invoked. The second argument is
 * not read, and the flag passed is e3.e(1).
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.h3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class t0 implements Function2 {
    public final h3 a;

    public t0(h3 a, int i) {
        this.a = a;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlag = androidx.compose.runtime.e3.e(1);
        p1.d(this.a, (androidx.compose.runtime.o) composer, changedFlag);
        return Unit.a;
    }
}
