/*
 * A three-argument callback run with the down event, the current change and the over-slop at the
 * start of a drag. It clears node.x on every call, and continues only when node.r accepts the down
 * event. It then makes sure the node's u_2 channel exists and that the n0 coroutine has been
 * launched, feeds the down event to the velocity tracker, and sends an r.c start event into u_2.
 * f0 and g0 send their later events into the same u_2 channel.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.SendChannel;

public final class e0 implements Function3 {
    public final o0 a;
    public final androidx.compose.ui.input.pointer.util.d b;

    public e0(o0 node, androidx.compose.ui.input.pointer.util.d velocityTracker) {
        this.a = node;
        this.b = velocityTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.input.pointer.b0 down = (androidx.compose.ui.input.pointer.b0) obj;
        androidx.compose.ui.input.pointer.b0 change = (androidx.compose.ui.input.pointer.b0) obj2;
        androidx.compose.ui.geometry.e overSlop = (androidx.compose.ui.geometry.e) obj3;
        o0 node = this.a;
        node.x = 0L;
        if (node.r.invoke(down).booleanValue()) {
            // w_2 is set before the launch, so later accepted down events reuse the coroutine that
            // is already running instead of starting another.
            if (!node.w_2) {
                // The channel is created lazily and kept on the node, so only the first accepted
                // drag builds it.
                if (node.u_2 == null) {
                    node.u_2 = kotlinx.coroutines.channels.p.a(Integer.MAX_VALUE, null, null, 6);
                }
                node.w_2 = true;
                kotlinx.coroutines.f.c(node.A1(), null, null, new n0(node, null), 3);
            }
            androidx.compose.ui.input.pointer.util.e.b(this.b, down, 0L);
            // The start value is the change's c combined with the over-slop's a through e.h.
            long h = androidx.compose.ui.geometry.e.h(change.c, overSlop.a);
            SendChannel sendChannel = node.u_2;
            // If u_2 is still null, the start event is dropped instead of failing.
            if (sendChannel != null) {
                sendChannel.t(new r.c(h));
            }
        }
        return Unit.a;
    }
}
