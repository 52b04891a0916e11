package androidx.compose.foundation.lazy.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two one-argument callbacks share this class, selected by the tag in a. Tag 0 runs with an effect
 * scope: it installs a new g2 into the e1 state and returns an o0 for that state. Any other tag
 * handles a new float value: it raises two boolean states and stores the value, then reports the
 * new value and the old one to a callback.
 */
public final class m0 implements Function1 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public m0(Object first, Object second, Object third, Object fourth, int i) {
        this.a = i;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                e1 state = (e1) this.b;
                d0 factory = (d0) this.c;
                androidx.compose.ui.layout.g2 layoutState = (androidx.compose.ui.layout.g2) this.d;
                k2 scheduler = (k2) this.e;
                androidx.compose.runtime.y0 effectScope = (androidx.compose.runtime.y0) obj;
                // The assignment replaces whatever state.d held before. It is made each time this
                // callback runs, before the o0 is built around the same state.
                state.d = new g2(factory, layoutState, scheduler);
                return new o0(state);
            default:
                Function2 callback = (Function2) this.b;
                androidx.compose.runtime.a2 firstState = (androidx.compose.runtime.a2) this.c;
                androidx.compose.runtime.a2 secondState = (androidx.compose.runtime.a2) this.d;
                androidx.compose.runtime.x1 valueState = (androidx.compose.runtime.x1) this.e;
                Float f = (Float) obj;
                float floatValue = f;
                // Both boolean states are set to true before the float changes, so the callback
                // always sees them already raised.
                Boolean flag = Boolean.TRUE;
                firstState.setValue(flag);
                secondState.setValue(flag);
                // The old value has to be read before s overwrites it. With 0.2 stored and 0.5
                // passed in, the callback gets (0.5, 0.2) and 0.5 stays stored.
                float previous = valueState.d();
                valueState.s(floatValue);
                callback.invoke(f, Float.valueOf(previous));
                return Unit.a;
        }
    }
}
