/*
 * Two functions of two arguments, selected by a. Kind 0 turns an integer size and a layout
 * direction into a rounded offset. Any other kind turns a w value into saved form for k.b. It
 * reads w's fields and wraps the raw ints and longs in their value classes. Most fields then go
 * through p1.a with a per-field saver and the Saver passed as the first argument.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function2;

// Shared lambda class; the kind selects which body runs.
public final class b implements Function2 {
    public final int a;

    public b(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // In Ltr the factor is 1 + -1.0f = 0, so the result is 0. Otherwise -1.0f * -1 is
                // 1, the factor is 2, and the result is the size itself: size 101 gives round(2 *
                // 50.5) = 101.
                return Math.round((1 + (((androidx.compose.ui.unit.p) second) != androidx.compose.ui.unit.p.Ltr ? -1.0f * -1 : -1.0f)) * (((Integer) first).intValue() / 2.0f));
            default:
                androidx.compose.runtime.saveable.y Saver = (androidx.compose.runtime.saveable.y) first;
                androidx.compose.ui.text.w it = (androidx.compose.ui.text.w) second;
                int alignValue = it.a_4;
                // a_4 and b are wrapped in h and j, and h_3 is wrapped in d. These three go to k.b
                // without a saver. c, d_3, e_3, f, g and i go through p1.a with the savers q, l,
                // w1.a, u, w1.b and w1.c.
                androidx.compose.ui.text.style.h fontWeight = new androidx.compose.ui.text.style.h(alignValue);
                int directionValue = it.b;
                androidx.compose.ui.text.style.j direction = new androidx.compose.ui.text.style.j(directionValue);
                long unitValue = it.c;
                androidx.compose.ui.text.style.o indent = it.d_3;
                androidx.compose.ui.text.style.o defaultIndent = androidx.compose.ui.text.style.o.c;
                androidx.compose.ui.text.z platformStyle = it.e_3;
                androidx.compose.ui.text.z defaultPlatformStyle = androidx.compose.ui.text.z.b;
                androidx.compose.ui.text.style.f lineHeightStyle = it.f;
                androidx.compose.ui.text.style.f defaultLineHeightStyle = androidx.compose.ui.text.style.f.c;
                int breakValue = it.g;
                return androidx.compose.ui.text.style.k.b(fontWeight, direction, androidx.compose.ui.text.p1.a(new androidx.compose.ui.unit.r(unitValue), androidx.compose.ui.text.p1.q, Saver), androidx.compose.ui.text.p1.a(indent, androidx.compose.ui.text.p1.l, Saver), androidx.compose.ui.text.p1.a(platformStyle, androidx.compose.ui.text.w1.a, Saver), androidx.compose.ui.text.p1.a(lineHeightStyle, androidx.compose.ui.text.p1.u, Saver), androidx.compose.ui.text.p1.a(new androidx.compose.ui.text.style.e(breakValue), androidx.compose.ui.text.w1.b, Saver), new androidx.compose.ui.text.style.d(it.h_3), androidx.compose.ui.text.p1.a(it.i, androidx.compose.ui.text.w1.c, Saver));
        }
    }
}
