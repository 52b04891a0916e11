/*
 * Captures seventeen values and, each time it is invoked with a composer, calls t.b with the same
 * stored values. The fields a through o are passed unchanged. The fields p and q are the two int
 * flag words, and each is run through androidx.compose.runtime.e3.e before the call. The second
 * invocation argument is never read.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class s implements Function2 {
    public final String a;
    public final Function1 b;
    public final androidx.compose.ui.k c;
    public final boolean d;
    public final boolean e;
    public final androidx.compose.ui.text.i2 f;
    public final g2 g;
    public final f2 h;
    public final int i;
    public final int j;
    public final androidx.compose.ui.text.input.b1 k;
    public final Function1 l;
    public final androidx.compose.foundation.interaction.k m;
    public final androidx.compose.ui.graphics.r2 n;
    public final androidx.compose.runtime.internal.h o;
    /**
     * Before conversion this word is OR-ed with 1, so e3.e always gets a value with its low bit
     * set; for example, 6 becomes 7.
     */
    public final int p;
    /**
     * The second flag word is passed to e3.e as stored, without forcing its low bit.
     */
    public final int q;

    public s(String a, Function1 b, androidx.compose.ui.k c, boolean d, boolean e, androidx.compose.ui.text.i2 f, g2 g,
            f2 h, int i, int j, androidx.compose.ui.text.input.b1 k, Function1 l,
            androidx.compose.foundation.interaction.k m, androidx.compose.ui.graphics.r2 n,
            androidx.compose.runtime.internal.h o, int p, int q) {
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
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = androidx.compose.runtime.e3.e(this.p | 1);
        int flags2 = androidx.compose.runtime.e3.e(this.q);
        // The argument order must match t.b's parameters exactly. The fields are declared a
        // through o in that same order, so adding or moving one means changing both places.
        t.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, (androidx.compose.runtime.o) composer, flags, flags2);
        return Unit.a;
    }
}
