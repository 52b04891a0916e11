/*
 * Calls p1.b with the three captured values and the composer each time it is invoked. The second
 * invocation argument is not read, and a fixed value run through androidx.compose.runtime.e3.e is
 * passed as the flag word.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class r0 implements Function2 {
    public final androidx.compose.ui.k a;
    public final androidx.compose.foundation.text.selection.h3 b;
    public final androidx.compose.runtime.internal.h c;

    public r0(androidx.compose.ui.k a, androidx.compose.foundation.text.selection.h3 b,
            androidx.compose.runtime.internal.h c, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The constant does not depend on anything the caller passes, so every invocation hands
        // p1.b the same flag value.
        int changedFlag = androidx.compose.runtime.e3.e(385);
        p1.b(this.a, this.b, this.c, (androidx.compose.runtime.o) composer, changedFlag);
        return Unit.a;
    }
}
