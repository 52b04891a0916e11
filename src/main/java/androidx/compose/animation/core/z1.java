/*
 * Five no-argument actions keyed by tag a over one captured object. Tags 0, 1 and 4 return a value
 * read from that object. Tag 2 passes a saveable e and its d_3 to the a of its t. Tag 3 registers
 * a new savedstate.a on the object's lifecycle.
 */
package androidx.compose.animation.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z1 implements Function0 {

    public final Object b;
    public final int a;

    public z1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return ((a2) this.b).b();
            case 1:
                return ((androidx.compose.foundation.text.selection.e2) this.b).a();
            case 2:
                androidx.compose.runtime.saveable.e eVar = (androidx.compose.runtime.saveable.e) this.b;
                androidx.compose.runtime.saveable.t tVar = eVar.a;
                Object d_3 = eVar.d_3;
                // A null d_3 throws IllegalArgumentException instead of reaching t.a.
                if (d_3 != null) {
                    return tVar.a(eVar, d_3);
                }
                throw new IllegalArgumentException("Value should be initialized");
            case 3:
                final androidx.savedstate.e eVar2 = (androidx.savedstate.e) this.b;
                // Each invocation constructs a fresh savedstate.a around eVar2 and hands it to the
                // lifecycle's a.
                eVar2.getLifecycle().a(new androidx.savedstate.a(eVar2));
                return Unit.INSTANCE;
            default:
                return ((androidx.compose.foundation.lazy.grid.c1) this.b).g().i();
        }
    }
}
