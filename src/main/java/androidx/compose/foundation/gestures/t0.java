/*
 * Turns an r.b drag event into a single float passed to p0.a. The event's offset is passed through
 * e.j with -1 when node.E is true and 1 otherwise, and then one component is taken according to
 * node.A.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t0 implements Function1 {
    public final p0 a;
    public final v0 b;

    public t0(p0 onDelta, v0 node) {
        this.a = onDelta;
        this.b = node;
    }

    @Override
    public final Object invoke(Object obj) {
        long delta = ((r.b) obj).a;
        v0 node = this.b;
        long scaled = androidx.compose.ui.geometry.e.j(delta, node.E ? -1.0f : 1.0f);
        u1 orientation = node.A;
        s0.a_4.getClass();
        // Vertical drags use the low 32 bits (y), horizontal ones the high 32 bits (x)
        this.a.a(Float.intBitsToFloat((int) (orientation == u1.Vertical ? scaled & 4294967295L : scaled >> 32)));
        return Unit.a;
    }
}
