/*
 * Stores eleven values and, each time it is invoked with a composer, calls j0.d with them; the
 * second invocation argument is not read. The fields a through i are passed unchanged, and k is
 * passed as it stands. The field j is OR-ed with 1 and run through androidx.compose.runtime.e3.e
 * first.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class u implements Function2 {
    public final String a;
    public final androidx.compose.ui.k b;
    public final androidx.compose.ui.text.i2 c;
    public final Function1 d;
    public final int e;
    public final boolean f;
    public final int g;
    public final int h;
    public final androidx.compose.ui.graphics.m1 i;
    /**
     * Forcing the low bit means e3.e always receives an odd value; for example, 4 becomes 5.
     */
    public final int j;
    /**
     * Unlike j, this word is passed straight to j0.d without any conversion.
     */
    public final int k;

    public u(String a, androidx.compose.ui.k b, androidx.compose.ui.text.i2 c, Function1 d, int e, boolean f, int g,
            int h, androidx.compose.ui.graphics.m1 i, int j, int k) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = androidx.compose.runtime.e3.e(this.j | 1);
        j0.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (androidx.compose.runtime.o) composer, flags, this.k);
        return Unit.a;
    }
}
