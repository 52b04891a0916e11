/*
 * Places the captured placeable at an offset that is read from the captured d1 node each time the
 * function runs. node.o is called with the layout scope, and the long in its field a packs x in
 * the high 32 bits and y in the low 32 bits. node.p then chooses between q1.a.x and q1.a.B.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c1 implements Function1 {
    public final d1 a_4;
    public final androidx.compose.ui.layout.q1 b;

    public c1(d1 node, androidx.compose.ui.layout.q1 placeable) {
        this.a_4 = node;
        this.b = placeable;
    }

    @Override
    public final Object invoke(Object arg) {
        androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
        d1 node = this.a_4;
        long offset = node.o.invoke(layout).a;
        boolean withLayer = node.p;
        androidx.compose.ui.layout.q1 placeable = this.b;
        if (withLayer) {
            // Unpacking example: offset 0x0000000A00000014 gives x = 10 from the shift and y = 20
            // from the mask.
            androidx.compose.ui.layout.q1.a.x(layout, placeable, (int) (offset >> 32), (int) (offset & 4294967295L));
        } else {
            androidx.compose.ui.layout.q1.a.B(layout, placeable, (int) (offset >> 32), (int) (offset & 4294967295L), null, 12);
        }
        return Unit.INSTANCE;
    }
}
