/*
 * Places the q1 captured at construction with an offset taken from state.o.a_4, limited by b, and
 * puts it on the first or second coordinate depending on state.p.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g3 implements Function1 {

    public final int b;
    public final androidx.compose.ui.layout.q1 c;
    public final j3 a_4;

    public g3(j3 j3Var, int i, androidx.compose.ui.layout.q1 q1Var) {
        this.a_4 = j3Var;
        this.b = i;
        this.c = q1Var;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.q1.a scope = (androidx.compose.ui.layout.q1.a) obj;
        j3 state = this.a_4;
        int value = state.o.a_4.v();
        // The read value is floored at 0 and capped at b, then negated. With b = 100, a value of
        // 150 gives -100, -20 gives 0, and 40 gives -40.
        if (value < 0) {
            value = 0;
        }

        int z = -(value > this.b ? this.b : value);

        int coerceAtLeast;
        // When p is set, the offset goes to the second coordinate and the first is 0; otherwise
        // the first gets it and the second is 0.
        if (state.p) {
            coerceAtLeast = 0;
        } else {
            coerceAtLeast = z;
        }
        if (!state.p) {
            z = 0;
        }
        // Flag a on the scope is true only while x places c, and it is set back to false
        // afterwards.
        scope.a = true;
        androidx.compose.ui.layout.q1.a.x(scope, c, coerceAtLeast, z);
        Unit unit = Unit.INSTANCE;
        scope.a = false;
        return Unit.INSTANCE;
    }
}
