package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one call to w1.f so that call can be replayed with a new composer. Each
 * replay requires a non-null Integer as the second argument and passes the stored flags with bit 0
 * set, so a stored 4 becomes 5.
 */
public final class r1 implements Function2 {
    public final w1 a;
    public final Object b;
    public final androidx.compose.runtime.internal.h c;
    public final int d;

    public r1(w1 state, Object obj, androidx.compose.runtime.internal.h content, int changed) {
        this.a = state;
        this.b = obj;
        this.c = content;
        this.d = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
        ((Integer) second).getClass();
        int i = this.d;
        this.a.f(this.b, this.c, composer, e3.e(i | 1));
        return Unit.a;
    }
}
