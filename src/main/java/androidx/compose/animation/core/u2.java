/*
 * Tag 0 wraps a Float argument's value in a new r. Any other tag hands the argument unchanged to
 * ignoreValue.
 */
package androidx.compose.animation.core;

import com.evtetec.courier.DefaultCourier;

import kotlin.jvm.functions.Function1;

public final class u2 implements Function1 {

    public final int a;

    public u2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                // A null argument throws NullPointerException when unboxed.
                return new r(((Float) obj).floatValue());
            default:
                return DefaultCourier.ignoreValue(obj);
        }
    }
}
