/*
 * Writes two floats captured at construction into the inspector's b5 property table. Each is
 * wrapped in h and stored under the keys horizontal and then vertical.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.b5;
import androidx.compose.ui.platform.z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g1 implements Function1 {
    public final float a;
    public final float b;

    public g1(float horizontal, float vertical) {
        this.a = horizontal;
        this.b = vertical;
    }

    @Override
    public final Object invoke(Object arg) {
        z3 inspector = (z3) arg;
        // getClass() throws NullPointerException for a null inspector before either property is
        // stored.
        inspector.getClass();
        b5 properties = inspector.a;
        properties.b("horizontal", new androidx.compose.ui.unit.h(this.a));
        properties.b("vertical", new androidx.compose.ui.unit.h(this.b));
        return Unit.INSTANCE;
    }
}
