/*
 * Zero-argument function selected by an int. Selector 0 resolves a node from the stored r through
 * ui.node.k.f. Only when that node's flag s is false does it call k on the object l0.a returns for
 * it; in both cases it then returns Unit. Any other selector forwards the stored object to a
 * static manager helper.
 */
package androidx.compose.foundation.text.input.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class g implements Function0 {
    public final int a;
    public final Object b;

    public g(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                androidx.compose.ui.node.h0 node = androidx.compose.ui.node.k.f((r) this.b);
                if (!node.s) {
                    androidx.compose.ui.node.l0.a(node).k(node);
                }
                return Unit.INSTANCE;
            default:
                return com.braze.managers.m.d((com.braze.models.i) this.b);
        }
    }
}
