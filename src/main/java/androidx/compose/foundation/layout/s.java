/*
 * Measure function for a SubcomposeLayout. It wraps the captured content h in u together with a
 * new x scope built from the layout and the raw constraints. It then subcomposes that content
 * through h2.C under the Unit slot id. Finally the captured measure policy measures the returned
 * measurables with the same constraints.
 */
package androidx.compose.foundation.layout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class s implements Function2 {
    public final androidx.compose.ui.layout.u0 a;
    public final androidx.compose.runtime.internal.h b;

    public s(androidx.compose.ui.layout.u0 measurePolicy, androidx.compose.runtime.internal.h content) {
        this.a = measurePolicy;
        this.b = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.ui.layout.h2 SubcomposeLayout = (androidx.compose.ui.layout.h2) first;
        androidx.compose.ui.unit.b constraints = (androidx.compose.ui.unit.b) second;
        x scope = new x(SubcomposeLayout, constraints.a);
        // Unit.INSTANCE is the only slot id used, so every measure pass subcomposes into the same
        // slot.
        Unit slotId = Unit.INSTANCE;
        u wrapper = new u(this.b, scope);
        List<androidx.compose.ui.layout.t0> measurables = SubcomposeLayout.C(slotId, new androidx.compose.runtime.internal.h(true, -431986394, wrapper));
        long constraintsValue = constraints.a;
        // constraints.a is the same packed value that the x scope received, so the scope and the
        // policy see identical constraints.
        return this.a.measure_3p2s80s(SubcomposeLayout, measurables, constraintsValue);
    }
}
