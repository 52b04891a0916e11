/*
 * Places the captured placeable at the fixed x and y given at construction, using q1.a.r on the
 * layout scope passed in.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n1 implements Function1 {
    public final androidx.compose.ui.layout.q1 a_4;
    public final int b;
    public final int c;

    /**
     * The parameters come in the order x, y, placeable, and the placeable is stored in a_4 ahead
     * of x in b and y in c.
     */
    public n1(int x, int y, androidx.compose.ui.layout.q1 placeable) {
        this.a_4 = placeable;
        this.b = x;
        this.c = y;
    }

    @Override
    public final Object invoke(Object arg) {
        int y = this.c;
        androidx.compose.ui.layout.q1.a.r((androidx.compose.ui.layout.q1.a) arg, this.a_4, this.b, y);
        return Unit.INSTANCE;
    }
}
