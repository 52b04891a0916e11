/*
 * Stores eighteen values and, each time it is invoked with a composer, calls p1.a with them in the
 * same order. The fields a through p are passed unchanged. The fields q and r are the two int flag
 * words, and each goes through androidx.compose.runtime.e3.e first; q has its low bit forced on
 * and r does not. The second invocation argument is never read, so the flags come only from the
 * values captured at construction.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class v0 implements Function2 {
    public final androidx.compose.ui.text.input.o0 a;
    public final Function1 b;
    public final androidx.compose.ui.k c;
    public final androidx.compose.ui.text.i2 d;
    public final androidx.compose.ui.text.input.b1 e;
    public final Function1 f;
    public final androidx.compose.foundation.interaction.k g;
    public final androidx.compose.ui.graphics.b1 h;
    public final boolean i;
    public final int j;
    public final int k;
    public final androidx.compose.ui.text.input.r l;
    public final f2 m;
    public final boolean n;
    public final boolean o;
    public final androidx.compose.runtime.internal.h p;
    /**
     * An even value such as 8 reaches e3.e as 9, while an odd value is left unchanged by the OR.
     */
    public final int q;
    /**
     * This word is passed to e3.e exactly as stored.
     */
    public final int r;

    public v0(androidx.compose.ui.text.input.o0 a, Function1 b, androidx.compose.ui.k c, androidx.compose.ui.text.i2 d,
            androidx.compose.ui.text.input.b1 e, Function1 f, androidx.compose.foundation.interaction.k g,
            androidx.compose.ui.graphics.b1 h, boolean i, int j, int k, androidx.compose.ui.text.input.r l, f2 m,
            boolean n, boolean o, androidx.compose.runtime.internal.h p, int q, int r) {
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
        this.r = r;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = androidx.compose.runtime.e3.e(this.q | 1);
        int flags2 = androidx.compose.runtime.e3.e(this.r);
        // The argument list must stay in step with p1.a's parameters. The fields a to p are
        // declared in that order, so adding or reordering one means changing both places.
        p1.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, this.n, this.o, this.p, (androidx.compose.runtime.o) composer, flags, flags2);
        return Unit.a;
    }
}
