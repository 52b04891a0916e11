/*
 * A per-change callback used during a drag. Each pointer change is added to the velocity tracker,
 * and the velocity is read with the view configuration's e value as the cap on both axes. The
 * tracker's b is then called, and the velocity is sent as an r.d event into the node's u_2
 * channel, the same channel e0 creates.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;

public final class f0 implements Function1 {
    public final androidx.compose.ui.input.pointer.util.d a;
    public final androidx.compose.ui.input.pointer.j0 b;
    public final o0 c;

    public f0(androidx.compose.ui.input.pointer.util.d velocityTracker, androidx.compose.ui.input.pointer.j0 pointerScope, o0 node) {
        this.a = velocityTracker;
        this.b = pointerScope;
        this.c = node;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.input.pointer.b0 change = (androidx.compose.ui.input.pointer.b0) obj;
        androidx.compose.ui.input.pointer.util.d velocityTracker = this.a;
        androidx.compose.ui.input.pointer.util.e.b(velocityTracker, change, 0L);
        float maxVelocity = this.b.getViewConfiguration().e();
        // The same maximum is used for both axes, packed into one long by v.a.
        long limit = androidx.compose.ui.unit.v.a(maxVelocity, maxVelocity);
        long velocity = velocityTracker.a(limit);
        // b is called only after the velocity has been read, so the value sent below is not
        // affected by it.
        velocityTracker.b();
        SendChannel sendChannel = this.c.u_2;
        // Without a channel the velocity is still computed, and then dropped.
        if (sendChannel != null) {
            s0.a_4.getClass();
            // NaN velocity components are sent as zero
            sendChannel.t(new r.d(androidx.compose.ui.unit.v.a(
                    Float.isNaN(androidx.compose.ui.unit.u.b(velocity)) ? 0.0f : androidx.compose.ui.unit.u.b(velocity),
                    Float.isNaN(androidx.compose.ui.unit.u.c(velocity)) ? 0.0f : androidx.compose.ui.unit.u.c(velocity))));
        }
        return Unit.a;
    }
}
