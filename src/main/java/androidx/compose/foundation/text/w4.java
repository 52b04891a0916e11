/*
 * Acts as a two-argument callback that takes the composer from its first argument and ignores the
 * second. It calls a on the held c5 with that composer and e3.e(1), then returns Unit.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class w4 implements Function2 {
    public final c5 a;

    public w4(c5 state, int i) {
        this.a = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        this.a.a(composer, androidx.compose.runtime.e3.e(1));
        return Unit.INSTANCE;
    }
}
