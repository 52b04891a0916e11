/*
 * Maps an h to an r by copying its a as a float, so an h holding 16.0 gives an r holding 16.0.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class x2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.h size = (androidx.compose.ui.unit.h) obj;
        return new r((float) size.a);
    }
}
