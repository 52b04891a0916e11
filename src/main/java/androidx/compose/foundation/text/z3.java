/*
 * Acts as a factory callback: it ignores its argument and, on each call, returns a new b4 built
 * from the pressed-state holder and interaction source captured at construction.
 */
package androidx.compose.foundation.text;

import kotlin.jvm.functions.Function1;

public final class z3 implements Function1 {
    public final androidx.compose.runtime.a2 a;
    public final androidx.compose.foundation.interaction.k b;

    public z3(androidx.compose.runtime.a2 pressedState, androidx.compose.foundation.interaction.k interactionSource) {
        this.a = pressedState;
        this.b = interactionSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new b4(this.a, this.b);
    }
}
