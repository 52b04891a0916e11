/*
 * Unpacks an i's 64-bit a into an s, reinterpreting the high and the low 32 bits each as float
 * bits.
 */
package androidx.compose.animation.core;

import kotlin.jvm.functions.Function1;

public final class z2 implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.unit.i size = (androidx.compose.ui.unit.i) obj;
        return new s(Float.intBitsToFloat((int) (size.a >> 32)), Float.intBitsToFloat((int) (4294967295L & size.a)));
    }
}
