/*
 * Captures an item provider, two objects and an index. When invoked with a composer and a non-null
 * Integer, it replays f0.a with those values and a fixed flag value of 1.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e0 implements Function2 {
    public final g0 a;
    public final Object b;
    public final int c;
    public final Object d;

    /**
     * The changed argument is not kept, so every replay passes 1 no matter what value was given
     * here.
     */
    public e0(g0 itemProvider, Object first, int index, Object second, int changed) {
        this.a = itemProvider;
        this.b = first;
        this.c = index;
        this.d = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) first;
        ((Integer) second).getClass();
        f0.a(this.a, this.b, this.c, this.d, composer, e3.e(1));
        return Unit.a;
    }
}
