/*
 * Function of a composer and an Integer that calls j0.d again with the stored modifier and
 * content. It passes the composer it receives, and the stored int c with its lowest bit ORed in
 * and then converted by e3.e. All inputs other than the composer are captured at construction, so
 * the same values are reused on each invocation.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class y implements Function2 {
    public final androidx.compose.ui.k a;
    public final androidx.compose.runtime.internal.h b;
    public final int c;

    public y(androidx.compose.ui.k modifier, androidx.compose.runtime.internal.h content, int i) {
        this.a = modifier;
        this.b = content;
        this.c = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).intValue();
        int changed = e3.e(this.c | 1);
        androidx.compose.runtime.internal.h content = this.b;
        j0.d(this.a, content, composer, changed);
        return Unit.INSTANCE;
    }
}
