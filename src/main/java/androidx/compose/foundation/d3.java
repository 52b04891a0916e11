/*
 * Writes a semantics entry under z.c_3 into the given h0. The entry is an i built from the float
 * that kotlin.ranges.l.i returns for a and b, paired with the same range b.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d3 implements Function1 {

    public final float a;
    public final kotlin.ranges.e b;

    public d3(float f, kotlin.ranges.e range) {
        this.a = f;
        this.b = range;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.semantics.h0 h0Var = (androidx.compose.ui.semantics.h0) obj;
        // l.i's result is read through Number.floatValue, and the range stored beside it is the
        // constructor's range unchanged.
        androidx.compose.ui.semantics.i iVar = new androidx.compose.ui.semantics.i(((Number) kotlin.ranges.l.i(this.a, this.b)).floatValue(), this.b);
        kotlin.reflect.h hVar = androidx.compose.ui.semantics.e0.a[1];
        h0Var.b(androidx.compose.ui.semantics.z.c_3, iVar);
        return Unit.INSTANCE;
    }
}
