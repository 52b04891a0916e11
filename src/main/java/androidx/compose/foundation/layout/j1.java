/*
 * Two bodies selected by a_4. Kind 0 places the captured placeable c for the k1 node b at node.o
 * and node.p converted through d.a, using q1.a.w when node.s is set and q1.a.r otherwise. Any
 * other kind treats b as an r input node and the argument as a c text value. It applies the text
 * only when the node's t is false and its u is true, and returns whether it did.
 */
package androidx.compose.foundation.layout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class j1 implements Function1 {
    public final int a_4;
    /**
     * b is declared as a k.c, and each branch casts it to the class it needs, k1 or r. The kind
     * must therefore match the node passed in, or the cast fails.
     */
    public final androidx.compose.ui.k.c b;
    public final Object c;

    public j1(androidx.compose.ui.k.c node, Object captured, int kind) {
        this.a_4 = kind;
        this.b = node;
        this.c = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a_4) {
            case 0:
                k1 node = (k1) this.b;
                androidx.compose.ui.layout.q1 placeable = (androidx.compose.ui.layout.q1) this.c;
                androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
                if (node.s) {
                    float offsetX = node.o;
                    layout.getClass();
                    androidx.compose.ui.layout.q1.a.w(layout, placeable, androidx.compose.ui.unit.d.a(offsetX, layout), androidx.compose.ui.unit.d.a(node.p, layout));
                } else {
                    float offsetX = node.o;
                    layout.getClass();
                    androidx.compose.ui.layout.q1.a.r(layout, placeable, androidx.compose.ui.unit.d.a(offsetX, layout), androidx.compose.ui.unit.d.a(node.p, layout));
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.text.input.internal.r inputNode = (androidx.compose.foundation.text.input.internal.r) this.b;
                androidx.compose.ui.text.c it = (androidx.compose.ui.text.c) arg;
                boolean readOnly = inputNode.t;
                boolean handled = false;
                // With t set or u clear, nothing changes and the result is false.
                if (!readOnly && inputNode.u) {
                    androidx.compose.ui.text.input.z0 session = inputNode.s.e;
                    // There are two paths. With no session in s.e, the new value is built here
                    // from r and handed to s.v. With a session, the change goes through the
                    // command list and s.d.
                    if (session == null) {
                        androidx.compose.ui.text.input.o0 value = inputNode.r;
                        String text = value.a.b;
                        // selection packs two ints. Its high 32 bits and low 32 bits are passed
                        // separately to q.K, together with the text and it.
                        long selection = value.b;
                        int rangeConstant = androidx.compose.ui.text.h2.c;
                        String newText = kotlin.text.q.K(text, (int) (selection >> 32), (int) (4294967295L & selection), it).toString();
                        // The new cursor is the selection's high half plus the length of it.b. A
                        // start of 3 with a 5-character it.b gives 8, and z1.f(8, 8) makes a
                        // collapsed range there.
                        int length = it.b.length() + ((int) (inputNode.r.b >> 32));
                        inputNode.s.v.invoke(new androidx.compose.ui.text.input.o0(4, newText, androidx.compose.ui.graphics.z1.f(length, length)));
                        handled = true;
                    } else {
                        // Commands o and b(it, 1) are listed in that order, and s.d's a applies
                        // them as one list to produce newValue.
                        androidx.compose.ui.text.input.j[] commands = {new androidx.compose.ui.text.input.o(), new androidx.compose.ui.text.input.b(it, 1)};
                        List filters = androidx.compose.ui.text.style.k.i(commands);
                        androidx.compose.foundation.text.l2 state = inputNode.s;
                        androidx.compose.ui.text.input.l FilterChain = state.d;
                        androidx.compose.foundation.text.i2 ReceiveValue = state.v;
                        androidx.compose.ui.text.input.o0 newValue = FilterChain.a(filters);
                        // session.a receives newValue before s.v does, so the session is updated
                        // first.
                        session.a(null, newValue);
                        ReceiveValue.invoke(newValue);
                        handled = true;
                    }
                }
                return handled;
        }
    }
}
