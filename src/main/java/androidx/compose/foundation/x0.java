/*
 * Provides a Function1 whose body is picked by the id in field a. Both cases take an offset
 * argument. Case 0 runs the node's callback w only when its flag v is set. The default fetches the
 * current Function1 from a state holder on each call and passes the offset on to it.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.u4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x0 implements Function1 {

    /* Selects which body invoke() runs. */
    public final int a;

    /* Value captured for the selected body. */
    public final Object b;

    public x0(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0: {
                c node = (v0) this.b;
                androidx.compose.ui.geometry.e offset = (androidx.compose.ui.geometry.e) value;
                // When v is false, the offset is dropped and nothing runs.
                if (node.v) {
                    node.w.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                u4 state = (androidx.compose.runtime.a2) this.b;
                androidx.compose.ui.geometry.e offset = (androidx.compose.ui.geometry.e) value;
                ((Function1) state.getValue()).invoke(offset);
                return Unit.INSTANCE;
            }
        }
    }
}
