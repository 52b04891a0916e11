/*
 * Holds every argument for the painter-drawing composable w1.a, so the call can be run again later
 * with a composer. Calls to invoke forward those same stored values each time. The only change is
 * to the stored changed flags, which get their lowest bit set and pass through e3.e first. The
 * flags given to invoke are read as a Number.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class t1 implements Function2 {

    public final androidx.compose.ui.graphics.painter.d a;

    public final String b;

    public final androidx.compose.ui.k c;

    public final androidx.compose.ui.d d;

    public final androidx.compose.ui.layout.h e;

    public final float f;

    public final int g;

    public final int h;

    public t1(androidx.compose.ui.graphics.painter.d painter, String contentDescription, androidx.compose.ui.k modifier,
            androidx.compose.ui.d alignment, androidx.compose.ui.layout.h contentScale, float alpha, int changed,
            int defaults) {
        this.a = painter;
        this.b = contentDescription;
        this.c = modifier;
        this.d = alignment;
        this.e = contentScale;
        this.f = alpha;
        // The changed bit flags as they were first captured.
        this.g = changed;
        // The defaults bit flags; they are passed on to w1.a unchanged.
        this.h = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerInstance = (androidx.compose.runtime.o) composer;
        ((Number) changedFlags).intValue();
        w1.a(this.a, this.b, this.c, this.d, this.e, this.f, composerInstance,
                androidx.compose.runtime.e3.e(this.g | 1), this.h);
        return Unit.INSTANCE;
    }
}
