/*
 * Passes the long field of the second argument, an offset, to e3.d on the captured object; the
 * first argument is not read.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.geometry.e;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class s2 implements Function2 {
    public final e3 a;

    public s2(e3 a) {
        this.a = a;
    }

    @Override
    public final Object invoke(Object change, Object offset) {
        long position = ((e) offset).a;
        this.a.d(position);
        return Unit.a;
    }
}
