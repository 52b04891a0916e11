/*
 * Placement callback that hands the captured measurement results, together with the layout scope
 * it receives, to l.b. The layout direction is read from the w0 scope, and the alignment from
 * field a of p, each time the callback runs rather than at construction.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n implements Function1 {
    public final androidx.compose.ui.layout.q1 a;
    public final androidx.compose.ui.layout.t0 b;
    public final androidx.compose.ui.layout.w0 c;
    public final int d;
    /**
     * d and e reach l.b as its fifth and sixth arguments, after the layout direction.
     */
    public final int e;
    public final p f;

    public n(androidx.compose.ui.layout.q1 boxPlaceable, androidx.compose.ui.layout.t0 childMeasurable, androidx.compose.ui.layout.w0 boxScope, int childWidth, int childHeight, p contentAlignment) {
        this.a = boxPlaceable;
        this.b = childMeasurable;
        this.c = boxScope;
        this.d = childWidth;
        this.e = childHeight;
        this.f = contentAlignment;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
        androidx.compose.ui.unit.p layoutDirection = this.c.getLayoutDirection();
        androidx.compose.ui.d alignmentValue = this.f.a;
        l.b(layout, this.a, this.b, layoutDirection, this.d, this.e, alignmentValue);
        return Unit.INSTANCE;
    }
}
