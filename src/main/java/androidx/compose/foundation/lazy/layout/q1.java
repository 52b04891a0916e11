package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

/**
 * When run with an effect scope, which it ignores, adds the captured item to the w1 state's
 * collection c through i. It then returns a v1 built from the same state and item.
 */
public final class q1 implements Function1 {
    public final w1 a;
    public final Object b;

    public q1(w1 state, Object obj) {
        this.a = state;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.runtime.y0 effectScope = (androidx.compose.runtime.y0) obj;
        w1 state = this.a;
        androidx.collection.g0<Object> items = state.c;
        Object item = this.b;
        items.i(item);
        return new v1(state, item);
    }
}
