/*
 * Runs after a step of a scroll animation. It takes requests off the end of queue.a while their
 * bounds are absent or accepted by node.Q1, resuming each continuation with Unit. It then clears
 * node.t once the bounds from node.P1 pass Q1. Finally it stores g.O1's result for the delta into
 * the r3's e field.
 */
package androidx.compose.foundation.gestures;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final g a;
    public final r3 b;
    public final d c;

    public i(g node, r3 animationState, d delta) {
        this.a = node;
        this.b = animationState;
        this.c = delta;
    }

    @Override
    public final Object invoke() {
        boolean outOfView;
        g node = this.a;
        c queue = node.r;
        // Resume every pending request whose bounds are already visible
        do {
            androidx.compose.runtime.collection.c requests = queue.a;
            if (requests.c == 0) {
                break;
            }
            int size = requests.c;
            if (size == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            // Only the last request is examined, so requests leave from the end. The loop stops at
            // the first request that is out of view, even if requests before it would be visible.
            androidx.compose.ui.geometry.g bounds = (androidx.compose.ui.geometry.g) ((g.a) requests.a[size - 1]).a_4.invoke();
            // A request whose bounds function returns null counts as in view and is resumed.
            if (bounds == null) {
                outOfView = false;
            } else {
                outOfView = !node.Q1(bounds, node.v);
            }
            if (outOfView) {
                break;
            }
            androidx.compose.runtime.collection.c pending = queue.a;
            // The last request is taken out with o before its continuation is resumed with Unit.
            g.a request = (g.a) pending.o(pending.c - 1);
            request.b.resumeWith(Unit.a);
        } while (true);
        // t is only ever cleared here, never set; it stays true while P1 gives null or Q1 rejects
        // its bounds.
        if (node.t) {
            androidx.compose.ui.geometry.g focused = node.P1();
            boolean visible = false;
            if (focused != null && node.Q1(focused, node.v)) {
                visible = true;
            }
            if (visible) {
                node.t = false;
            }
        }
        // O1 runs after the queue is drained and t is updated, so it sees the node state those
        // steps leave.
        float offset = g.O1(node, this.c);
        this.b.e = offset;
        return Unit.a;
    }
}
