/*
 * Ignores its argument and calls b on the held k with the held j, returning Unit.
 */
package androidx.compose.foundation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class f1 implements Function1 {

    public final androidx.compose.foundation.interaction.j b;
    public final androidx.compose.foundation.interaction.k a;

    public f1(androidx.compose.foundation.interaction.k kVar, androidx.compose.foundation.interaction.j jVar) {
        this.a = kVar;
        this.b = jVar;
    }

    @Override
    public final Object invoke(Object th) {
        this.a.b(this.b);
        return Unit.INSTANCE;
    }

}
