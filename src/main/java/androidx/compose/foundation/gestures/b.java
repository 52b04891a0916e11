/*
 * A one-argument callback that ignores its argument, passes the stored g.a request to n on the a
 * field of the stored c, and returns Unit.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b implements Function1 {
    public final c a;
    public final g.a b;

    public b(c queue, g.a request) {
        this.a = queue;
        this.b = request;
    }

    @Override
    public final Object invoke(Object obj) {
        this.a.a.n(this.b);
        return Unit.a;
    }
}
