/*
 * Computes the outline of node t's shape r for the size and layout direction of the draw scope b,
 * and stores it in the node's field w.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class s implements Function0 {

    public final t a;

    public final androidx.compose.ui.node.k0 b;

    public s(t a, androidx.compose.ui.node.k0 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object invoke() {
        t node = this.a;
        androidx.compose.ui.graphics.o2 shape = node.r;
        androidx.compose.ui.node.k0 drawScope = this.b;
        // The outline is rebuilt on every call, so w follows the scope's current size and
        // direction.
        node.w = shape.a(drawScope.u(), drawScope.getLayoutDirection(), drawScope);
        return Unit.INSTANCE;
    }
}
