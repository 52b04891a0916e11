/*
 * A three-argument drag callback that ignores the down event and the over-slop. It passes only the
 * change's c, wrapped in a new geometry e, to the stored onOffset callback.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class u implements Function3 {
    public final Function1 a;

    public u(Function1 onOffset) {
        this.a = onOffset;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.input.pointer.b0 down = (androidx.compose.ui.input.pointer.b0) obj;
        androidx.compose.ui.input.pointer.b0 change = (androidx.compose.ui.input.pointer.b0) obj2;
        androidx.compose.ui.geometry.e overSlop = (androidx.compose.ui.geometry.e) obj3;
        this.a.invoke(new androidx.compose.ui.geometry.e(change.c));
        return Unit.a;
    }
}
