/*
 * Forwards each float to whatever Function1 the a2 holds at call time, so replacing the stored
 * callback takes effect on the next call without rebuilding this wrapper.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class r0 implements Function1 {
    public final androidx.compose.runtime.a2 a;

    public r0(androidx.compose.runtime.a2 callbackState) {
        this.a = callbackState;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Function1) this.a.getValue()).invoke(Float.valueOf(((Float) obj).floatValue()));
        return Unit.a;
    }
}
