/*
 * Draws a rounded rectangle with a brush in one of three ways, chosen from the stored values. If
 * fillArea is set, it fills with corner radius c. If the x radius is below halfStroke, it clips to
 * an area inset by strokeWidth on every side and draws the rounded rectangle there. Otherwise it
 * strokes at topLeft and size, using a radius from x.a on c and halfStroke, in style h.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.a$b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z implements Function1 {

    public final boolean a;

    public final androidx.compose.ui.graphics.b1 b;

    /**
     * A packed corner radius: x is the float in the high 32 bits and y the float in the low 32
     * bits.
     */
    public final long c;

    public final float d_3;

    public final float e;

    public final long f;

    public final long g;

    public final androidx.compose.ui.graphics.drawscope.i h;

    public z(boolean fillArea, androidx.compose.ui.graphics.b1 brush, long cornerRadius, float halfStroke,
            float strokeWidth, long topLeft, long size, androidx.compose.ui.graphics.drawscope.i style) {
        this.a = fillArea;
        this.b = brush;
        this.c = cornerRadius;
        this.d_3 = halfStroke;
        this.e = strokeWidth;
        this.f = topLeft;
        this.g = size;
        this.h = style;
    }

    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.graphics.drawscope.b drawScope = (androidx.compose.ui.graphics.drawscope.b) scope;
        drawScope.x1();
        if (this.a) {
            androidx.compose.ui.graphics.drawscope.d.k(drawScope, this.b, 0L, 0L, this.c, null, 246);
        } else if (Float.intBitsToFloat((int) (this.c >> 32)) < this.d_3) {
            // The scope size is packed the same way, so the high half gives the width; a width of
            // 100 with strokeWidth 4 gives right = 96.
            float right = Float.intBitsToFloat((int) (drawScope.u() >> 32)) - this.e;
            // The low 32 bits give the height; a height of 50 with strokeWidth 4 gives bottom =
            // 46.
            float bottom = Float.intBitsToFloat((int) (drawScope.u() & 4294967295L)) - this.e;
            a$b context = drawScope.d1();
            // The size is saved before clipping so that e0.a can put it back once drawing is done.
            long savedSize = context.d();
            context.a().h();
            // Draw clipped to the inset area; the canvas is restored in finally.
            try {
                // Clips to (e, e, right, bottom); with the numbers above, that is (4, 4, 96, 46).
                context.a.d(this.e, this.e, right, bottom, 0);
                androidx.compose.ui.graphics.drawscope.d.k(drawScope, this.b, 0L, 0L, this.c, null, 246);
            } finally {
                e0.a(context, savedSize);
            }
        } else {
            // Uses the constant 208, not 246, since this branch passes an explicit topLeft, size
            // and style.
            androidx.compose.ui.graphics.drawscope.d.k(drawScope, this.b, this.f, this.g, x.a(this.c, this.d_3),
                    this.h, 208);
        }
        return Unit.INSTANCE;
    }
}
