/*
 * Acts as a zero-argument callback selected by tag a_4 over the captured object b. Tags 0 and 1
 * produce a Boolean, and 2 and 3 pass b to static helpers and return their result. Any other tag
 * runs b as an optional callback.
 */
package androidx.compose.foundation.text;

import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class y implements Function0 {
    public final int a_4;
    public final Object b;

    public y(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                c5 state = (c5) this.b;
                // A null c5 yields false without constructing x4.
                return Boolean.valueOf(state != null ? ((Boolean) new x4(state, 0).invoke()).booleanValue() : false);
            case 1:
                // Returns the negation of field B on the captured h3.
                return Boolean.valueOf(!((androidx.compose.foundation.text.selection.h3) this.b).B);
            case 2:
                return com.braze.models.outgoing.event.a.b((com.braze.models.o) this.b);
            case 3:
                return StepData.a((StepData) this.b);
            default:
                Function0 function0 = (Function0) this.b;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
