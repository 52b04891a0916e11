/*
 * Function that receives an input-connection factory object f2 and writes the captured editing
 * values into its fields. The value, session, selection state and update callback are copied
 * directly. Three more fields are read from the state's node a_4 when the function is invoked, not
 * when it is built. If that node is null, all three are set to null, so earlier values are cleared
 * rather than kept.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.j3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class a implements Function1 {
    public final androidx.compose.ui.text.input.o0 a;
    public final d b;
    public final androidx.compose.ui.text.input.r c;
    public final j3 d;
    public final Function1 e;

    public a(androidx.compose.ui.text.input.o0 value, d state, androidx.compose.ui.text.input.r session, j3 selectionState, Function1 onUpdate) {
        this.a = value;
        this.b = state;
        this.c = session;
        this.d = selectionState;
        this.e = onUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        f2 imeInputConnectionFactory = (f2) obj;
        a2.a inputNode = this.b.a_4;
        imeInputConnectionFactory.h = this.a;
        imeInputConnectionFactory.i = this.c;
        imeInputConnectionFactory.c_3 = this.d;
        imeInputConnectionFactory.d = this.e;
        imeInputConnectionFactory.e = inputNode != null ? inputNode.t1() : null;
        imeInputConnectionFactory.f_3 = inputNode != null ? inputNode.R0() : null;
        imeInputConnectionFactory.g_3 = inputNode != null ? inputNode.getViewConfiguration() : null;
        return Unit.INSTANCE;
    }
}
