/*
 * A per-frame delta callback for an animated scroll. Each float delta has its sign set by node.q_3
 * and is run through the node's b3 and the t1 scope. The animation's job is cancelled when less
 * than the requested amount was consumed.
 */
package androidx.compose.foundation.gestures;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class h implements Function1 {
    public final g a;
    public final Job b;
    public final t1 c;

    public h(g node, r3 animationState, Job job, t1 scope) {
        this.a = node;
        this.b = job;
        this.c = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        g node = this.a;
        // When q_3 is true the sign is kept, and when false it is reversed; the same sign is
        // applied again to the consumed amount before comparing.
        float sign = node.q_3 ? 1.0f : -1.0f;
        float scaled = sign * floatValue;
        b3 scrollLogic = node.p;
        // The value goes through h, e, the scope's a, e again and g, in that nesting order.
        float consumed = scrollLogic.g(scrollLogic.e(this.c.a(scrollLogic.e(scrollLogic.h(scaled)))));
        // Example: a delta of 10 with 6 consumed gives 6 < 10, so the job is cancelled. Comparing
        // absolute values makes a delta of -10 with -6 consumed cancel in the same way.
        if (Math.abs(consumed * sign) < Math.abs(floatValue)) {
            CancellationException cancellationException = com.lansano.otpublishers.headless.UI.extensions.k.a("Scroll animation cancelled because scroll was not consumed (" + (consumed * sign) + " < " + floatValue + ')', null);
            this.b.a(cancellationException);
        }
        return Unit.a;
    }
}
