/*
 * Function2 that ignores its first argument and returns the a_4 value of the p3 passed second.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function2;

public final class n3 implements Function2 {
    @Override
    public final Object invoke(Object saverScope, Object state) {
        return ((p3) state).a_4.v();
    }
}
