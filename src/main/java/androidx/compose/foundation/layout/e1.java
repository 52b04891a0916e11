/*
 * Fills an inspector's property table with four floats captured at construction. Each float is
 * wrapped in h and stored through b5.b on inspector.a under the keys start, top, end and bottom,
 * in that order.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.b5;
import androidx.compose.ui.platform.z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e1 implements Function1 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public e1(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    @Override
    public final Object invoke(Object arg) {
        z3 inspector = (z3) arg;
        // getClass() makes a null inspector fail here with NullPointerException before any
        // property is written.
        inspector.getClass();
        b5 properties = inspector.a;
        properties.b("start", new androidx.compose.ui.unit.h(this.a));
        properties.b("top", new androidx.compose.ui.unit.h(this.b));
        properties.b("end", new androidx.compose.ui.unit.h(this.c));
        properties.b("bottom", new androidx.compose.ui.unit.h(this.d));
        return Unit.INSTANCE;
    }
}
