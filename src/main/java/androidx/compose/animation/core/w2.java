/*
 * Converts an r to an Integer by truncating its float a toward zero, so 2.9 gives 2.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class w2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf((int) ((r) obj).a);
    }
}
