/*
 * Calls l.a again with the captured modifier, the composer argument and flags derived from the
 * captured changed value.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j implements Function2 {
    public final androidx.compose.ui.k a;
    public final int b;

    public j(androidx.compose.ui.k modifier, int changed) {
        this.a = modifier;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
        ((Integer) second).intValue();
        // Bit 0 is always set before e3.e is applied. For example, changed 4 passes 5 to e3.e.
        int flags = e3.e(this.b | 1);
        l.a(this.a, composer, flags);
        return Unit.INSTANCE;
    }
}
