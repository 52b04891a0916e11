/*
 * Draws with a brush using a stored top-left position, size and style. On each call it first calls
 * x1 on the draw scope, then passes the brush, topLeft, size and style to drawscope.d.i, along
 * with the float 0.0f and the constant 104.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v implements Function1 {

    public final androidx.compose.ui.graphics.b1 a;

    public final long b;

    public final long c;

    public final androidx.compose.ui.graphics.drawscope.f d_3;

    public v(androidx.compose.ui.graphics.b1 brush, long topLeft, long size,
            androidx.compose.ui.graphics.drawscope.f style) {
        this.a = brush;
        // A packed long, with x in the high 32 bits and y in the low 32 bits.
        this.b = topLeft;
        this.c = size;
        this.d_3 = style;
    }

    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.graphics.drawscope.b drawScope = (androidx.compose.ui.graphics.drawscope.b) scope;
        drawScope.x1();
        androidx.compose.ui.graphics.drawscope.d.i(drawScope, this.a, this.b, this.c, 0.0f, this.d_3, 104);
        return Unit.INSTANCE;
    }
}
