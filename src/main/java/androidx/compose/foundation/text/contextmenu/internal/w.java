/*
 * Function of a composer and an Integer that calls j0.b again with the stored a and b. It passes
 * the stored c with its lowest bit ORed in and run through e3.e, together with the composer it
 * receives.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class w implements Function2 {
    public final int a;
    public final long b;
    public final int c;

    /**
     * Arguments arrive as (a, c, b): the second int is stored in c and the long in b, so callers
     * must keep that order.
     */
    public w(int i, int i2, long j) {
        this.a = i;
        this.b = j;
        this.c = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).intValue();
        int changed = e3.e(this.c | 1);
        j0.b(this.a, this.b, composer, changed);
        return Unit.INSTANCE;
    }
}
