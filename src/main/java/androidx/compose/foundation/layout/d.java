/*
 * Two functions of two arguments, selected by a. Kind 0 returns half of an integer size, rounded,
 * and gives the same result in either layout direction. Any other kind turns an x1 value into
 * saved form. It reads each field, rewraps the value-class fields, and runs most of them through
 * p1.a with a per-field saver and the Saver passed as first. The fourteen results go to k.b in a
 * single call.
 */
package androidx.compose.foundation.layout;

import kotlin.jvm.functions.Function2;

// Shared lambda class; the kind selects which body runs.
public final class d implements Function2 {
    public final int a;

    public d(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // 0.0f * -1 is -0.0f, and 1 + -0.0f is 1, so both sides of the direction test give
                // a factor of 1 and the result is round(size / 2). Size 7 gives round(3.5f) = 4,
                // and size 6 gives 3.
                return Math.round((1 + (((androidx.compose.ui.unit.p) second) != androidx.compose.ui.unit.p.Ltr ? 0.0f * -1 : 0.0f)) * ((((Integer) first).intValue() + 0) / 2.0f));
            default:
                androidx.compose.runtime.saveable.y Saver = (androidx.compose.runtime.saveable.y) first;
                androidx.compose.ui.text.x1 it = (androidx.compose.ui.text.x1) second;
                // The color comes from a_4.b() rather than from a field. It is rewrapped in j1 so
                // that colorSaver p can handle it, and the same saver is reused below for the
                // background value l.
                long colorValue = it.a_4.b();
                androidx.compose.ui.graphics.j1 color = new androidx.compose.ui.graphics.j1(colorValue);
                androidx.compose.ui.text.q1 colorSaver = androidx.compose.ui.text.p1.p;
                Object savedColor = androidx.compose.ui.text.p1.a(color, colorSaver, Saver);
                long sizeValue = it.b;
                androidx.compose.ui.unit.r size = new androidx.compose.ui.unit.r(sizeValue);
                androidx.compose.ui.text.q1 unitSaver = androidx.compose.ui.text.p1.q;
                // unitSaver q serves both this size and the spacing value h further down, and each
                // is wrapped in r first.
                Object savedSize = androidx.compose.ui.text.p1.a(size, unitSaver, Saver);
                androidx.compose.ui.text.font.d0 weight = it.c;
                androidx.compose.ui.text.font.d0 defaultWeight = androidx.compose.ui.text.font.d0.b_3;
                Object savedWeight = androidx.compose.ui.text.p1.a(weight, androidx.compose.ui.text.p1.m, Saver);
                androidx.compose.ui.text.font.y fontStyle = it.d;
                androidx.compose.ui.text.font.z synthesis = it.e;
                // The sixth argument to k.b is always the boxed constant -1, not a field of it. d,
                // e and g are passed through without any saver.
                Integer integer = -1;
                String featureSettings = it.g;
                long spacingValue = it.h;
                Object savedSpacing = androidx.compose.ui.text.p1.a(new androidx.compose.ui.unit.r(spacingValue), unitSaver, Saver);
                Object savedShift = androidx.compose.ui.text.p1.a(it.i, androidx.compose.ui.text.p1.n, Saver);
                Object savedTransform = androidx.compose.ui.text.p1.a(it.j, androidx.compose.ui.text.p1.k_3, Saver);
                androidx.compose.ui.text.intl.f localeList = it.k_3;
                androidx.compose.ui.text.intl.f defaultLocaleList = androidx.compose.ui.text.intl.f.c;
                Object savedLocales = androidx.compose.ui.text.p1.a(localeList, androidx.compose.ui.text.p1.s, Saver);
                long backgroundValue = it.l;
                Object savedBackground = androidx.compose.ui.text.p1.a(new androidx.compose.ui.graphics.j1(backgroundValue), colorSaver, Saver);
                Object savedDecoration = androidx.compose.ui.text.p1.a(it.m_2, androidx.compose.ui.text.p1.j, Saver);
                androidx.compose.ui.graphics.n2 shadow = it.n_3;
                androidx.compose.ui.graphics.n2 defaultShadow = androidx.compose.ui.graphics.n2.d;
                // The shadow n_3 goes through saver o inline as the last of the fourteen
                // arguments.
                return androidx.compose.ui.text.style.k.b(savedColor, savedSize, savedWeight, fontStyle, synthesis, integer, featureSettings, savedSpacing, savedShift, savedTransform, savedLocales, savedBackground, savedDecoration, androidx.compose.ui.text.p1.a(shadow, androidx.compose.ui.text.p1.o, Saver));
        }
    }
}
