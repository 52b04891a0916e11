/*
 * Bundles five no-argument callbacks in one Function0. The constructor's tag a picks the branch
 * that invoke runs, and b holds the one captured object, cast to whatever that branch expects. A
 * tag paired with an object of the wrong type fails with ClassCastException only when invoked. The
 * branches clear a flag, compute a Boolean, rewrite h3's value and selection state, delegate to
 * StepData.d, or run an optional callback.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.text.c5;
import androidx.compose.foundation.text.x4;

import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o1 implements Function0 {

    public final Object b;
    public final int a;

    public o1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                ((p) this.b).f = false;
                return Unit.INSTANCE;
            case 1:
                c5 c5Var = (c5) this.b;
                // A null c5 yields false without building x4. Otherwise an x4 built with 0 is
                // invoked and its result is cast to Boolean.
                if (c5Var != null) {
                    return (Boolean) new x4(c5Var, 0).invoke();
                }
                return Boolean.FALSE;
            case 2:
                androidx.compose.foundation.text.selection.h3 h3Var = (androidx.compose.foundation.text.selection.h3) this.b;
                // Passes the current m().a together with z1.f(0, n) to h3.e, where n is the length
                // of m().a.b. For a 12-character b the pair is built from 0 and 12.
                androidx.compose.ui.text.input.o0 e = androidx.compose.foundation.text.selection.h3.e(h3Var.m().a, androidx.compose.ui.graphics.z1.f(0, h3Var.m().a.b.length()));
                // Callback c receives the new value before w and u change, so it still observes
                // their previous contents.
                h3Var.c.invoke(e);
                h3Var.w = new androidx.compose.ui.text.h2(e.b);
                // u is rebuilt from its old value with e.b and 5 passed to o0.a, after w has taken
                // e.b as well.
                h3Var.u = androidx.compose.ui.text.input.o0.a(h3Var.u, null, e.b, 5);
                h3Var.h(true);
                return Unit.INSTANCE;
            case 3:
                return StepData.d((StepData) this.b);
            default:
                // A null Function0 is skipped, and Unit is still returned.
                Function0 function0 = (Function0) this.b;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }

    }
}
