/*
 * A one-argument callback with two bodies chosen by a, using the two stored objects b and c. Mode
 * 0 takes the a value of an r.b event and passes 1 together with an offset built by e.a to the t1
 * scope's b. Other modes forward b, the events SDK and the connection type to the SDK's static
 * connection-change handler.
 */
package androidx.compose.foundation.gestures;

import com.jalnovo.sdk.eventedge.ConnectionType;
import com.jalnovo.sdk.internal.events.DefaultEventsSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class m2 implements Function1 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;
    public final Object c;

    public m2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                t1 scope = (t1) this.b;
                b3 scrollLogic = (b3) this.c;
                long delta = ((r.b) obj).a;
                // The third argument to e.a is 1 when scrollLogic.d is Horizontal and 2 for any
                // other orientation; the delta is passed unchanged in both cases.
                scope.b(1, scrollLogic.d == u1.Horizontal ? androidx.compose.ui.geometry.e.a(0.0f, 0.0f, 1, delta)
                        : androidx.compose.ui.geometry.e.a(0.0f, 0.0f, 2, delta));
                return Unit.a;
            default:
                return DefaultEventsSdk.handleConnectionTypeChanged((kotlinx.coroutines.internal.d) this.b, (DefaultEventsSdk) this.c, (ConnectionType) obj);
        }
    }
}
