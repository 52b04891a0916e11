/*
 * Pushes a new target value and velocity into a p0.a record, changing nothing when both already
 * match what the record holds.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class s0 implements Function0 {

    public final Number a;
    public final n0 d;
    public final Number c;
    public final p0.a b;

    public s0(Number targetValue, p0.a state, Number velocity, n0 animationSpec) {
        this.a = targetValue;
        this.b = state;
        this.c = velocity;
        this.d = animationSpec;
    }

    @Override
    public Object invoke() {
        p0.a aVar = this.b;
        // The comparison uses Number.equals, so an Integer 1 against a Float 1.0 counts as a
        // change and triggers the update.
        if (!this.a.equals(aVar.a) || !this.c.equals(aVar.b)) {
            aVar.a = this.a;
            aVar.b = this.c;
            aVar.e = this.d;
            // The new v1 is built from the spec, the record's existing c, and the new target and
            // velocity, and the record keeps it in f.
            aVar.f = new v1(this.d, aVar.c, this.a, this.c, (Object) null);
            aVar.this$0.b.setValue(Boolean.TRUE);
            // g is cleared and h set on every update; when nothing changed, neither these nor the
            // outer b state are touched.
            aVar.g = false;
            aVar.h = true;
        }
        return Unit.INSTANCE;
    }
}
