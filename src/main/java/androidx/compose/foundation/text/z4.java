/*
 * On invoke, ignores the argument and adds the captured listener to the c5 holder's c_3
 * collection. It then returns a c5$b built from that same holder and listener, so the holder must
 * already exist when invoke runs.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z4 implements Function1 {
    public final c5 a;
    public final Function1 b;

    public z4(c5 state, Function1 listener) {
        this.a = state;
        this.b = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        c5 state = this.a;
        androidx.compose.runtime.snapshots.x<Function1<a3, Unit>> listeners = state.c_3;
        Function1 listener = this.b;
        listeners.add(listener);
        return new c5$b(state, listener);
    }
}
